package app.handlers;

import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.lifecycle.LifecycleScopes;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity;

import app.status.ShareAdUtils;

/**
 * Check listener for the two sort-order radio buttons in a popup. Mode 0 applies the default
 * order; any other mode applies the reverse order.
 */
public final class MessageDetailCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MessageDetailActivity activity;
    public final RadioButton checkedButton;
    public final int mode;
    public final PopupWindow window;
    public final RadioButton uncheckedButton;

    public MessageDetailCheckListener(RadioButton radioButton, RadioButton radioButton2, MessageDetailActivity messageDetailActivity, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.checkedButton = radioButton;
        this.uncheckedButton = radioButton2;
        this.activity = messageDetailActivity;
        this.window = popupWindow;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (mode) {
            case 0:
                PopupWindow popupWindow = this.window;
                MessageDetailActivity messageDetailActivity = this.activity;
                CompoundButton compoundButton2 = this.uncheckedButton;
                CompoundButton compoundButton3 = this.checkedButton;
                String str = MessageDetailActivity.messageText;
                // Only a check acts. The uncheck fired when the partner button is cleared returns
                // here, which keeps the pair from looping.
                if (z) {
                    // Mode 0 checks checkedButton and clears uncheckedButton; the other mode does
                    // the reverse.
                    compoundButton3.setChecked(z);
                    compoundButton2.setChecked(!z);
                    int order = ShareAdUtils.defaultOrder;
                    // The order is applied in a coroutine, and the popup closes right after
                    // launching it.
                    k8.BuildersKt.r(LifecycleScopes.g(messageDetailActivity), null, 0, new MessageDetailModeCoroutine(messageDetailActivity, order, null), 3);
                    popupWindow.dismiss();
                    return;
                }
                return;
            default:
                PopupWindow popupWindow2 = this.window;
                MessageDetailActivity messageDetailActivity2 = this.activity;
                CompoundButton compoundButton4 = this.uncheckedButton;
                CompoundButton compoundButton5 = this.checkedButton;
                String str2 = MessageDetailActivity.messageText;
                if (z) {
                    compoundButton5.setChecked(!z);
                    compoundButton4.setChecked(z);
                    int order = ShareAdUtils.reverseOrder;
                    k8.BuildersKt.r(LifecycleScopes.g(messageDetailActivity2), null, 0, new MessageDetailModeCoroutine(messageDetailActivity2, order, null), 3);
                    popupWindow2.dismiss();
                    return;
                }
                return;
        }
    }
}
