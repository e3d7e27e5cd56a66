/*
 * Click handler for the two buttons of StoragePermissionFragment's storage dialog, chosen by kind.
 * Kind 0 closes the dialog. Any other kind opens this app's details page in system settings
 * through the fragment's result launcher and then closes the dialog. Both branches throw if the
 * dialog field was never set.
 */
package app.di.factory;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.KotlinChecks;

public final class DialogButtonClickListener implements View.OnClickListener {

   public final int kind;
   public final StoragePermissionFragment fragment;

   public DialogButtonClickListener(StoragePermissionFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            Dialog dialog = this.fragment.storageDialog;
            if (dialog == null) {
               KotlinChecks.throwUninitialized("storagePermission");
               throw null;
            }
            dialog.dismiss();
            return;
         }
         default: {
            // Opens this app's page in the system settings
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", "com.lanrinor.statussaver.savevideos.downloader", null));
            intent.setFlags(32768);
            StoragePermissionFragment fragment = this.fragment;
            // The settings intent is launched only when some activity resolves it; the dialog is
            // dismissed either way.
            if (intent.resolveActivity(fragment.getHostContext().getPackageManager()) != null) {
               fragment.permissionLauncher.launch(intent);
            }
            Dialog dialog = fragment.storageDialog;
            if (dialog == null) {
               KotlinChecks.throwUninitialized("storagePermission");
               throw null;
            }
            dialog.dismiss();
            return;
         }
      }
   }
}
