/*
 * Adds no fields or behaviour to viewbinding.SettingActivityBinding; the constructor forwards all
 * fifteen views in the order it receives them.
 */
package ui.viewbinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The settings screen binding as the container builds it.
 */
public class DetailBinding extends viewbinding.SettingActivityBinding {

    /**
     * Arguments are matched by position, so swapping two of the same type, such as two
     * ConstraintLayout rows, would compile but bind the wrong view.
     */
    public DetailBinding(ConstraintLayout root, ConstraintLayout languageRow, ConstraintLayout notificationRow, ConstraintLayout shareAppRow, ConstraintLayout rateUsRow, ConstraintLayout privacyPolicyRow, ConstraintLayout feedbackRow, ConstraintLayout premiumRow, ConstraintLayout moreAppsRow, ConstraintLayout themeRow, TextView tutorialRow, ImageView backButton, SwitchCompat notificationSwitch, TextView languageText, TextView versionText) {
        super(root, languageRow, notificationRow, shareAppRow, rateUsRow, privacyPolicyRow, feedbackRow, premiumRow, moreAppsRow, themeRow, tutorialRow, backButton, notificationSwitch, languageText, versionText);
    }
}
