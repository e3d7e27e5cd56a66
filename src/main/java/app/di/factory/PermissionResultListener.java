/*
 * Result callback for StoragePermissionFragment's two launchers, chosen by kind. Kind 0 receives
 * the settings-screen result and, half a second later on the main thread, runs DelayedAction for
 * the fragment. Any other kind receives a Boolean grant. It reports a grant to the fragment and
 * otherwise shows the storage dialog again.
 */
package app.di.factory;

import android.os.Handler;
import android.os.Looper;

import checks.KotlinChecks;
import fragment.DelayedAction;
import permissions.PermissionCompat;
import result.ResultCallback;
import result.ResultData;

public final class PermissionResultListener implements ResultCallback {
   public final int kind;
   public final StoragePermissionFragment fragment;

   public PermissionResultListener(StoragePermissionFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onResult(Object result) {
      switch (kind) {
         case 0: {
            KotlinChecks.checkParameterNotNull("it", (ResultData) result);
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(3, fragment), 500L);
            return;
         }
         default: {
            // Unboxing throws if the result is not a non-null Boolean.
            boolean granted = (Boolean) result;
            StoragePermissionFragment fragment = this.fragment;
            // Nothing runs once the fragment is detached, so neither the dialog nor the result
            // callback runs without a host.
            if (!fragment.isDetached()) {
               if (granted) {
                  fragment.onPermissionResult(true);
               } else if (PermissionCompat.shouldShowRationale(fragment.getHostActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                  fragment.showStoragePermissionDialog();
               } else {
                  fragment.showStoragePermissionDialog();
               }
            }
            return;
         }
      }
   }
}
