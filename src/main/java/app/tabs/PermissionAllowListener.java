/*
 * Handles the allow button of the storage permission dialog. It logs the click, starts one of the
 * activity's two permission launchers and then dismisses the dialog it was given.
 */
package app.tabs;

import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import app.status.ShareAdUtils;
import androidx.appcompat.app.AlertDialog;

/**
 * View.OnClickListener for the permission dialog's allow button: requests read or write storage permission, then closes the dialog.
 */
public final class PermissionAllowListener implements View.OnClickListener  {

    public final MainActivity activity;
    /**
     * True sends READ_EXTERNAL_STORAGE through permissionLauncher; false sends
     * WRITE_EXTERNAL_STORAGE through folderLauncher.
     */
    public final boolean readStorage;
    public final AlertDialog dialog;

    public PermissionAllowListener(MainActivity activity, boolean readStorage, AlertDialog dialog) {
        this.activity = activity;
        this.readStorage = readStorage;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(),"permission_allow_clck");
        if (this.readStorage) {
            activity.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
        } else {
            activity.folderLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // The dialog closes right after the launch, without waiting for the permission result.
        this.dialog.dismiss();
    }
}
