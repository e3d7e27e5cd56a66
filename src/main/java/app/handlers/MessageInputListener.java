/*
 * Handles three buttons on the direct message screen. Each first hides the keyboard for the input
 * field. Modes 0 and 1 then call sendWhatsAppMessage with true and false, and any other mode
 * empties the input without sending.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.DirectMessageActivity;

import app.binding.DirectMessageBinding;
import app.status.ShareAdUtils;

public final class MessageInputListener implements View.OnClickListener {

    public final int mode;
    public final DirectMessageActivity activity;
    public final DirectMessageBinding binding;

    public MessageInputListener(DirectMessageActivity activity, DirectMessageBinding binding, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ShareAdUtils.hideKeyboard(activity.getBaseActivity(), (EditText) this.binding.input);
                // The keyboard is hidden before sending, so it is already closed when
                // sendWhatsAppMessage runs.
                activity.sendWhatsAppMessage(true);
                return;
            case 1:
                ShareAdUtils.hideKeyboard(activity.getBaseActivity(), (EditText) this.binding.input);
                activity.sendWhatsAppMessage(false);
                return;
            default:
                // The clear mode hides the keyboard and then empties the input, without sending
                // anything.
                ShareAdUtils.hideKeyboard(activity.getBaseActivity(), (EditText) this.binding.input);
                ((EditText) this.binding.input).setText("");
                return;
        }
    }
}
