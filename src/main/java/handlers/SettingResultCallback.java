/*
 * The permission answer arrives as a map from permission name to granted flag. Only kind 1 acts on
 * it: it either starts observing or rolls the setting back to off.
 */
package handlers;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;

/**
 * The settings screen's results: kind 1 the notification permission answer (granted: the backup
 * observers start; refused: the setting is saved off and the switch goes back off); kind 0 an
 * activity result, nothing to do.
 */
public final class SettingResultCallback implements ActivityResultCallback<Object> {
    public final SettingActivity activity;
    public final int kind;

    public SettingResultCallback(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind != 1) {
            return;
        }
        boolean granted = false;
        // Any result that is not a map, such as a plain Boolean, counts as refused.
        if (result instanceof Map) {
            // Granting needs a non-empty map with no false answer. For example, {A: true, B: true}
            // grants, while {A: true, B: false} and an empty map do not.
            granted = !((Map) result).isEmpty() && !((Map) result).containsValue(Boolean.FALSE);
        }
        if (granted) {
            activity.startObservers();
        } else {
            // Both the stored flag and the switch are reset, so the screen and the saved
            // preference agree.
            activity.getPrefRepository().saveNotificationsEnabled(false);
            activity.getBinding().notificationSwitch.setChecked(false);
        }
    }
}
