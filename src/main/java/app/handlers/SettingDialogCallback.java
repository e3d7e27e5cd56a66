package app.handlers;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;

import e.a_2;
import d.n_2;

/**
 * Both modes rebuild the settings UI with initUi(), whatever result arrives.
 */
public final class SettingDialogCallback implements a_2 {

    public final int mode;
    public final SettingActivity activity;

    public SettingDialogCallback(SettingActivity settingActivity, int i) {
        this.mode = i;
        this.activity = settingActivity;
    }

    @Override
    public final void a(n_2 result) {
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
