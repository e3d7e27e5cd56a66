/*
 * Handles buttons on the message recovery screen. Mode 0 logs "MR_Delete_All" and asks for
 * confirmation, mode 1 closes the screen, and any other mode opens the notification listener
 * settings and the folder screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.UseThisFolder;

import analytics.EventLogger;

public final class MessageRecoveryClickListener implements View.OnClickListener {

    public final int mode;
    public final MessageRecoveryActivity activity;

    public MessageRecoveryClickListener(MessageRecoveryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                EventLogger.logEvent("MR_Delete_All");
                // The confirmation gets an empty title together with true.
                activity.showConfirmDialog("", true);
                return;
            case 1:
                activity.finish();
                return;
            default:
                // The settings page goes through settingsLauncher so its result returns to the
                // activity. UseThisFolder is then started in the same tap with
                // isFromMessageRecovery set to true.
                this.activity.settingsLauncher.launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                this.activity.startActivity(new Intent(this.activity.getBaseActivity(), UseThisFolder.class).putExtra("isFromMessageRecovery", true));
                return;
        }
    }
}
