/*
 * Handles the two radio buttons of the sort popup on the message detail screen. Mode 0 selects the
 * default order and any other mode the reverse order. On a check, it sets both buttons so only one
 * stays checked, starts MessageDetailModeCoroutine in the activity's lifecycle scope with that
 * order, and dismisses the popup.
 */
package app.handlers;

import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.lifecycle.LifecycleScopes;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;

import app.status.ShareAdUtils;

public final class MessageDetailCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MessageDetailActivity activity;
    /**
     * Mode 0 checks this button and clears uncheckedButton; other modes do the opposite.
     */
    public final RadioButton checkedButton;
    public final int mode;
    public final PopupWindow window;
    public final RadioButton uncheckedButton;

    public MessageDetailCheckListener(RadioButton checkedButton, RadioButton uncheckedButton, MessageDetailActivity activity, PopupWindow window, int mode) {
        this.mode = mode;
        this.checkedButton = checkedButton;
        this.uncheckedButton = uncheckedButton;
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                CompoundButton defaultCleared = this.uncheckedButton;
                CompoundButton defaultChecked = this.checkedButton;
                // Only a check acts; an uncheck event returns without changing anything.
                if (isChecked) {
                    defaultChecked.setChecked(isChecked);
                    defaultCleared.setChecked(!isChecked);
                    // The coroutine receives the order value, not a boolean.
                    int order = ShareAdUtils.defaultOrder;
                    k8.BuildersKt.r(LifecycleScopes.g(activity), null, 0, new MessageDetailModeCoroutine(activity, order, null), 3);
                    window.dismiss();
                    return;
                }
                return;
            default:
                CompoundButton reverseChecked = this.uncheckedButton;
                CompoundButton reverseCleared = this.checkedButton;
                if (isChecked) {
                    reverseCleared.setChecked(!isChecked);
                    reverseChecked.setChecked(isChecked);
                    int order = ShareAdUtils.reverseOrder;
                    k8.BuildersKt.r(LifecycleScopes.g(activity), null, 0, new MessageDetailModeCoroutine(activity, order, null), 3);
                    window.dismiss();
                    return;
                }
                return;
        }
    }
}
