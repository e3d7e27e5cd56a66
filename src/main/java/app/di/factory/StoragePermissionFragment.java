/*
 * Dialog fragment base that explains a missing storage permission and points the user to the app's
 * system settings. The constructor registers permissionLauncher, whose results go to
 * PermissionResultListener kind 0. onViewCreated registers a second launcher, with kind 1.
 * showStoragePermissionDialog builds the explanation dialog, whose two buttons are handled by
 * DialogButtonClickListener. Subclasses receive the outcome through onPermissionResult.
 */
package app.di.factory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bindings.StoragePermissionDialogBinding;
import checks.KotlinChecks;
import contracts.ResultContract;
import fragment.ResultLauncher;

public abstract class StoragePermissionFragment extends InjectableDialogFragment {
   /**
    * Set anew by each showStoragePermissionDialog call; the button listeners dismiss whichever
    * instance it holds.
    */
   public AlertDialog storageDialog;
   public final ResultLauncher permissionLauncher;

   public StoragePermissionFragment() {
      ResultContract contract = new ResultContract(2);
      // Registered in the constructor because activity-result launchers must be registered before
      // the fragment is created; DialogButtonClickListener launches the settings intent through
      // it.
      this.permissionLauncher = (ResultLauncher) registerForActivityResult(new PermissionResultListener(this, 0), contract);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      KotlinChecks.checkParameterNotNull("view", view);
      ResultContract contract = new ResultContract(1);
      registerForActivityResult(new PermissionResultListener(this, 1), contract);
   }

   public final void showStoragePermissionDialog() {
      try {
         // Every step, from inflation to show, is inside the try, so any exception leaves the
         // dialog unshown and the method returns.
         AlertDialog.Builder builder = new AlertDialog.Builder(getHostContext());
         StoragePermissionDialogBinding binding = StoragePermissionDialogBinding.inflate(LayoutInflater.from(getHostContext()));
         AlertDialog dialog = builder.create();
         this.storageDialog = dialog;
         if (dialog == null) {
            KotlinChecks.throwUninitialized("storagePermission");
            throw null;
         }
         dialog.setCanceledOnTouchOutside(true);

         Dialog cancelableDialog = this.storageDialog;
         if (cancelableDialog == null) {
            KotlinChecks.throwUninitialized("storagePermission");
            throw null;
         }
         cancelableDialog.setCancelable(true);

         AlertDialog contentDialog = this.storageDialog;
         if (contentDialog == null) {
            KotlinChecks.throwUninitialized("storagePermission");
            throw null;
         }
         contentDialog.setView((CardView) binding.root);
         ((ImageView) binding.closeButton).setOnClickListener(new DialogButtonClickListener(this, 0));
         ((TextView) binding.settingsButton).setOnClickListener(new DialogButtonClickListener(this, 1));

         Dialog windowDialog = this.storageDialog;
         if (windowDialog == null) {
            KotlinChecks.throwUninitialized("storagePermission");
            throw null;
         }
         Window window = windowDialog.getWindow();
         if (window != null) {
            // A transparent window background lets the card layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
         }

         Dialog shownDialog = this.storageDialog;
         if (shownDialog == null) {
            KotlinChecks.throwUninitialized("storagePermission");
            throw null;
         }
         shownDialog.show();
         return;
      } catch (Exception e) {
         return;
      }
   }

   /**
    * Called with true from the grant callback once the permission is granted.
    */
   public abstract void onPermissionResult(boolean granted);
}
