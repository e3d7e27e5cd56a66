/*
 * Once the context is available, both modes of this callback call initUi on the settings screen,
 * so the mode makes no difference.
 */
package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingDialogCallback implements OnContextAvailableListener {

    public final int mode;
    public final SettingActivity activity;

    public SettingDialogCallback(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context result) {
        switch (mode) {
            case 0:
                this.activity.initUi();
                return;
            default:
                this.activity.initUi();
                return;
        }
    }
}
