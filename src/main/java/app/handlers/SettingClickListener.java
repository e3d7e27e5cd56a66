/*
 * Click listener for the settings screen rows, with actionId choosing the action: 0 feedback, 1
 * privacy policy, 2 rate dialog, 3 the developer's store listing, 4 language, 5 theme dialog, 6
 * tutorial, 7 share the app, 8 premium, and any other value shows the activity's DialogUtils
 * dialog. Most cases just start an activity. The theme case builds its own dialog: it binds the
 * inflated views, marks the current theme, and wires cancel, apply and the two option rows to
 * other listeners that share the dialog and a ThemeDialogViews holder.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppLanguageActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.AppTutorialActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.FeedbackActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PrivacyPolicyActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity;
import dialogbinding.ThemeDialogViews;
import app.snackbar.ClickActionListener;
import app.status.ShareAdUtils;

public final class SettingClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionId;
        // Stays null unless the theme case reads a configuration; null is then treated the same as
        // not night.
        Integer nightMode = null;
        SettingActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Navigation cases build explicit intents from getBaseActivity() but start them on
                // this activity.
                activity.startActivity(new Intent(activity.getBaseActivity(), FeedbackActivity.class));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity.getBaseActivity(), PrivacyPolicyActivity.class));
                return;
            }
            case 2: {
                activity.showRateDialog();
                return;
            }
            case 3: {
                // The link is opened with a plain VIEW intent, so whichever app handles that link
                // takes it.
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                return;
            }
            case 4: {
                activity.startActivity(new Intent(activity.getBaseActivity(), AppLanguageActivity.class));
                return;
            }
            case 5: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.getBaseActivity());
                // Inflated without a parent; the root is set as the dialog's view further down.
                View dialogView = LayoutInflater.from(activity.getBaseActivity()).inflate(R.layout.dialog_theme, null, false);
                // Bind the theme dialog views; the last id tried names the missing view
                int missingId = 2131362046;
                // Each lookup runs only if the one before found its view, and missingId is set
                // before each. For example, if the third lookup returns null, missingId still
                // holds the third id when control falls through to the throw at the end.
                ConstraintLayout darkLayout = (ConstraintLayout) ViewBindings.k(dialogView, 2131362046);
                if (darkLayout != null) {
                    missingId = 2131362054;
                    ConstraintLayout lightLayout = (ConstraintLayout) ViewBindings.k(dialogView, 2131362054);
                    if (lightLayout != null) {
                        missingId = 2131362103;
                        // Some views are only checked for presence and not kept; ThemeDialogViews
                        // receives the root, both option layouts, both icons, cancel and apply.
                        if ((CardView) ViewBindings.k(dialogView, 2131362103) != null) {
                            missingId = 2131362311;
                            ImageView lightIcon = (ImageView) ViewBindings.k(dialogView, 2131362311);
                            if (lightIcon != null) {
                                missingId = 2131362327;
                                ImageView darkIcon = (ImageView) ViewBindings.k(dialogView, 2131362327);
                                if (darkIcon != null) {
                                    missingId = 2131362665;
                                    if ((TextView) ViewBindings.k(dialogView, 2131362665) != null) {
                                        missingId = 2131362728;
                                        TextView cancelButton = (TextView) ViewBindings.k(dialogView, 2131362728);
                                        if (cancelButton != null) {
                                            missingId = 2131362731;
                                            if ((TextView) ViewBindings.k(dialogView, 2131362731) != null) {
                                                missingId = 2131362751;
                                                if ((TextView) ViewBindings.k(dialogView, 2131362751) != null) {
                                                    missingId = 2131362769;
                                                    TextView applyButton = (TextView) ViewBindings.k(dialogView, 2131362769);
                                                    if (applyButton != null) {
                                                        ConstraintLayout root;
                                                        ThemeDialogViews views = new ThemeDialogViews(root = (ConstraintLayout) dialogView,
                                                                darkLayout, lightLayout, lightIcon, darkIcon, cancelButton, applyButton);
                                                        AlertDialog dialog = builder.create();
                                                        dialog.setView(root);
                                                        // A saved choice under "isThemeSet" wins over the
                                                        // system setting; "darkModeCheck" then picks which
                                                        // radio icon shows selected, with light when that
                                                        // key is false or absent.
                                                        if (activity.getPrefRepository().sharedPreferences.getBoolean("isThemeSet", false)) {
                                                            if (activity.getPrefRepository().sharedPreferences.getBoolean("darkModeCheck", false)) {
                                                                darkIcon.setImageResource(R.drawable.radio_theme_selected);
                                                                lightIcon.setImageResource(R.drawable.radio_theme_unselected);
                                                            } else {
                                                                darkIcon.setImageResource(R.drawable.radio_theme_unselected);
                                                                lightIcon.setImageResource(R.drawable.radio_theme_selected);
                                                            }
                                                        } else {
                                                            // No saved choice: follow the system night mode
                                                            Resources resources = activity.getResources();
                                                            if (resources != null) {
                                                                Configuration configuration = resources.getConfiguration();
                                                                if (configuration != null) {
                                                                    // Masking uiMode keeps only the night bits, so a
                                                                    // uiMode that also carries a UI type still compares
                                                                    // equal to UI_MODE_NIGHT_YES when night is on.
                                                                    nightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
                                                                }
                                                            }
                                                            // Anything but night yes, including night no,
                                                            // undefined or a missing configuration, marks light
                                                            // as selected.
                                                            if (nightMode == null || nightMode.intValue() != Configuration.UI_MODE_NIGHT_YES) {
                                                                darkIcon.setImageResource(R.drawable.radio_theme_unselected);
                                                                lightIcon.setImageResource(R.drawable.radio_theme_selected);
                                                            } else {
                                                                darkIcon.setImageResource(R.drawable.radio_theme_selected);
                                                                lightIcon.setImageResource(R.drawable.radio_theme_unselected);
                                                            }
                                                        }
                                                        // Cancel gets the single-argument
                                                        // DialogDismissListener and apply gets
                                                        // ClickActionListener with code 2, the dialog and
                                                        // the activity. The light row is option 0 and the
                                                        // dark row option 1 of ThemeOptionListener, which
                                                        // only records pendingDarkMode and swaps the icons.
                                                        cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                                                        applyButton.setOnClickListener(new ClickActionListener(2, dialog, activity));
                                                        lightLayout.setOnClickListener(new ThemeOptionListener(activity, views, 0));
                                                        darkLayout.setOnClickListener(new ThemeOptionListener(activity, views, 1));
                                                        dialog.setCancelable(true);
                                                        dialog.setCanceledOnTouchOutside(true);
                                                        if (dialog.getWindow() != null) {
                                                            Window window = dialog.getWindow();
                                                            if (window != null) {
                                                                // Color 0 is fully transparent, so the default
                                                                // window background is cleared around the bound
                                                                // layout.
                                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                                            }
                                                        }
                                                        dialog.show();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup fails; the resource name of missingId puts the absent
                // view in the message, and the dialog is never shown.
                String resourceName = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 6: {
                activity.startActivity(new Intent(activity.getBaseActivity(), AppTutorialActivity.class));
                return;
            }
            case 7: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Shared App");
                intent.putExtra("android.intent.extra.TEXT", ShareAdUtils.getShareText(activity.getBaseActivity()));
                // The chooser opens only if some activity accepts a text/plain SEND; otherwise the
                // click does nothing.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(Intent.createChooser(intent, "Share :" + activity.getString(R.string.app_name)));
                }
                return;
            }
            case 8: {
                activity.startActivity(new Intent(activity.getBaseActivity(), PremiumActivity.class));
                return;
            }
            default: {
                // Every actionId above 8 lands here, and so does any negative one.
                activity.getDialogUtils().show(null);
                return;
            }
        }
    }
}
