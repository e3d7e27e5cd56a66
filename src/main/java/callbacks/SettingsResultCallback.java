/*
 * Handles the return from the notification access settings. The result object is ignored, and the
 * activity's own access check decides what happens.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageRecoveryActivity;

/**
 * Kind 3: back from the notification access settings; once access is on, the recovery screen
 * shows its list.
 */
public final class SettingsResultCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final MessageRecoveryActivity activity;

    public SettingsResultCallback(int kind, MessageRecoveryActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // setupRecoveryList runs only when access is on, no recovery adapter exists yet and
        // binding is set. A list whose adapter is already present is left alone, and nothing
        // happens before the layout binding exists.
        if (activity.isNotificationAccessEnabled() && activity.recoverMessageAdapter == null && activity.binding != null) {
            activity.setupRecoveryList();
        }
    }
}
