/*
 * Bundles the settings screen's views into public final fields that are set once in the
 * constructor. Each setting row is a ConstraintLayout. The switch, the two texts and the back icon
 * keep their own widget types. The class does no lookup or inflation itself, so whoever builds it
 * must already hold every view and pass them in constructor order.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the settings screen (activity_setting): one row per setting, the notification
 * switch, and the language and version texts.
 */
public class SettingBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout languageRow;
    public final ConstraintLayout notificationRow;
    public final ConstraintLayout shareAppRow;
    public final ConstraintLayout rateUsRow;
    public final ConstraintLayout privacyPolicyRow;
    public final ConstraintLayout feedbackRow;
    public final ConstraintLayout premiumRow;
    public final ConstraintLayout moreAppsRow;
    public final ConstraintLayout themeRow;
    /**
     * Unlike the other rows, the tutorial entry is typed as a single TextView rather than a
     * ConstraintLayout row.
     */
    public final TextView tutorialRow;
    public final ImageView backButton;
    /**
     * SettingResultCallback sets this back to unchecked when the notification permission is
     * refused.
     */
    public final SwitchCompat notificationSwitch;
    public final TextView languageText;
    public final TextView versionText;

    /**
     * Parameters follow the field order. Ten of them share the ConstraintLayout type, so two
     * swapped row arguments still compile and bind the wrong rows.
     */
    public SettingBinding(ConstraintLayout root, ConstraintLayout languageRow, ConstraintLayout notificationRow, ConstraintLayout shareAppRow, ConstraintLayout rateUsRow, ConstraintLayout privacyPolicyRow, ConstraintLayout feedbackRow, ConstraintLayout premiumRow, ConstraintLayout moreAppsRow, ConstraintLayout themeRow, TextView tutorialRow, ImageView backButton, SwitchCompat notificationSwitch, TextView languageText, TextView versionText) {
        this.root = root;
        this.languageRow = languageRow;
        this.notificationRow = notificationRow;
        this.shareAppRow = shareAppRow;
        this.rateUsRow = rateUsRow;
        this.privacyPolicyRow = privacyPolicyRow;
        this.feedbackRow = feedbackRow;
        this.premiumRow = premiumRow;
        this.moreAppsRow = moreAppsRow;
        this.themeRow = themeRow;
        this.tutorialRow = tutorialRow;
        this.backButton = backButton;
        this.notificationSwitch = notificationSwitch;
        this.languageText = languageText;
        this.versionText = versionText;
    }
}
