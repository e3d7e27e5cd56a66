/*
 * Adds no fields or behaviour to databinding.SettingBinding; it gives the settings screen binding
 * a second class name and forwards all fifteen views unchanged.
 */
package viewbinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The settings screen binding under the name SettingActivity reads.
 */
public class SettingActivityBinding extends databinding.SettingBinding {

    public SettingActivityBinding(ConstraintLayout root, ConstraintLayout languageRow, ConstraintLayout notificationRow, ConstraintLayout shareAppRow, ConstraintLayout rateUsRow, ConstraintLayout privacyPolicyRow, ConstraintLayout feedbackRow, ConstraintLayout premiumRow, ConstraintLayout moreAppsRow, ConstraintLayout themeRow, TextView tutorialRow, ImageView backButton, SwitchCompat notificationSwitch, TextView languageText, TextView versionText) {
        // Arguments reach the parent in exactly the order received, so the parent's parameter
        // order decides which view lands in which field.
        super(root, languageRow, notificationRow, shareAppRow, rateUsRow, privacyPolicyRow, feedbackRow, premiumRow, moreAppsRow, themeRow, tutorialRow, backButton, notificationSwitch, languageText, versionText);
    }
}
