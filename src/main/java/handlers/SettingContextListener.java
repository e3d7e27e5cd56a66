/*
 * Calls the settings activity's initUi when the context-aware listener fires, which happens at the
 * start of the activity's onCreate.
 */
package handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;

/** Injects the settings screen once its context is there (both registrations; initUi runs once). */
public final class SettingContextListener implements OnContextAvailableListener {
    public final SettingActivity activity;
    public final int index;

    public SettingContextListener(SettingActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Whatever index holds, each registered instance runs this same call.
        activity.initUi();
    }
}
