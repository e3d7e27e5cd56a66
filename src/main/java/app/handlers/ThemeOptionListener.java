/*
 * Click handler for the two option rows of the theme dialog built by SettingClickListener:
 * actionId 0 is the light row and any other value is the dark row. Each click sets the activity's
 * pendingDarkMode and swaps the two radio icons, so exactly one shows selected.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;
import dialogbinding.ThemeDialogViews;

/**
 * Marks one theme option in the open dialog without applying it. The choice is left in pendingDarkMode
 * on the activity: false for light, true for dark.
 */
public final class ThemeOptionListener implements View.OnClickListener {
    public final int actionId;
    public final SettingActivity activity;
    public final ThemeDialogViews views;

    public ThemeOptionListener(SettingActivity activity, ThemeDialogViews views, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionId) {
            case 0:
                SettingActivity activity = this.activity;
                // The flag keeps the last tapped row until another tap changes it; nothing here
                // resets it when the dialog closes.
                activity.pendingDarkMode = false;
                ((ImageView) this.views.darkIcon).setImageResource(R.drawable.radio_theme_unselected);
                ((ImageView) this.views.lightIcon).setImageResource(R.drawable.radio_theme_selected);
                return;
            default:
                SettingActivity settingActivity = this.activity;
                settingActivity.pendingDarkMode = true;
                ((ImageView) this.views.darkIcon).setImageResource(R.drawable.radio_theme_selected);
                ((ImageView) this.views.lightIcon).setImageResource(R.drawable.radio_theme_unselected);
                return;
        }
    }
}
