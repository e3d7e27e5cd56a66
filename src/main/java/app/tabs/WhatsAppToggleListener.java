/*
 * Switches the home screen between its standard and business modes when the toggle's checked state
 * changes. Checked moves to standard mode and unchecked moves to business mode, but only when the
 * stored mode is the other one, so a change that matches the stored mode does nothing. A switch
 * restyles the two labels and the toggle image, may clear the all-selected state, and writes the
 * preference. It then publishes the new mode on the shared LiveData and logs an event.
 */
package app.tabs;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;

import ui.viewbinding.HomeToggleBinding;
import app.status.ShareAdUtils;
import app.di.factory.BaseFragment;
import colors.ContextColors;
import selection.FileSelectionListener;
import intrinsics.Intrinsics;

/**
 * OnCheckedChangeListener for the WhatsApp / WhatsApp Business toggle.
 * Restyles the two labels, stores the choice and fires the matching analytics event.
 */
public final class WhatsAppToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final HomeToggleBinding binding;

    public WhatsAppToggleListener(MainActivity activity, HomeToggleBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        HomeToggleBinding toggleBinding = this.binding;
        ImageView imgToggleBackground = toggleBinding.toggleIcon;
        TextView tvStatus = toggleBinding.statusLabel;
        TextView tvBusiness = toggleBinding.businessLabel;
        MainActivity activity = this.activity;
        if (checked) {
            // When the toggle is checked and the stored mode is already standard, this block is
            // skipped and the method ends with no effect, logging included.
            if (activity.getPrefRepository().isBusinessMode()) {
                int statusLabelColor = ContextColors.getColor(activity.getBaseActivity(), R.color.orange);
                // The active label gets the bg_btn_mid background and orange text, and resource 0
                // removes the other label's background.
                tvStatus.setBackgroundResource(R.drawable.bg_btn_mid);
                tvStatus.setTextColor(statusLabelColor);
                int businessLabelColor = ContextColors.getColor(activity.getBaseActivity(), R.color.dark_gray);
                tvBusiness.setBackgroundResource(0);
                tvBusiness.setTextColor(businessLabelColor);
                imgToggleBackground.setImageResource(R.drawable.toggle_bg_wa);
                BaseFragment fileSelectionListener = activity.fileSelectionListener;
                // All-selected is cleared only while the selection listener reports itself active.
                if (fileSelectionListener != null && ((FileSelectionListener) fileSelectionListener).isActive()) {
                    activity.clearAllSelected();
                }
                SharedPreferences preferences = activity.getPrefRepository().sharedPreferences;
                Intrinsics.checkExpressionValue("prefs", preferences);
                SharedPreferences.Editor editor = preferences.edit();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.putBoolean("KEY_ISBUSINESS_WA", false);
                editor.apply();
                // Observers run inside setValue, so the flag is stored first, as in the other branch.
                ShareAdUtils.businessModeLiveData.setValue(Boolean.FALSE);
                ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(), "home_whtsap_status_clck");
                return;
            }
        } else if (!activity.getPrefRepository().isBusinessMode()) {
            int statusLabelColor = ContextColors.getColor(activity.getBaseActivity(), R.color.dark_gray);
            tvStatus.setBackgroundResource(0);
            tvStatus.setTextColor(statusLabelColor);
            int businessLabelColor = ContextColors.getColor(activity.getBaseActivity(), R.color.orange);
            tvBusiness.setBackgroundResource(R.drawable.bg_btn_mid);
            tvBusiness.setTextColor(businessLabelColor);
            imgToggleBackground.setImageResource(R.drawable.toggle_bg_gb);
            SharedPreferences preferences = activity.getPrefRepository().sharedPreferences;
            Intrinsics.checkExpressionValue("prefs", preferences);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("KEY_ISBUSINESS_WA", true);
            // Here the preference is written before the selection is cleared, the reverse of the
            // checked branch; both steps come before the LiveData update.
            editor.apply();
            BaseFragment fileSelectionListener = activity.fileSelectionListener;
            if (fileSelectionListener != null && ((FileSelectionListener) fileSelectionListener).isActive()) {
                activity.clearAllSelected();
            }
            // Publishes TRUE so that observers of the shared mode LiveData see business mode.
            ShareAdUtils.businessModeLiveData.setValue(Boolean.TRUE);
            ShareAdUtils.logAnalyticsEvent(activity.getBaseActivity(), "home_whtsap_gb_clck");
            return;
        }
    }
}
