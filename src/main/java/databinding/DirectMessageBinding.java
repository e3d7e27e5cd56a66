package databinding;

import android.view.View;

/**
 * Holds the views of the direct-message screen (activity_direct_message). DirectMessageActivity
 * finds the views itself and sets each one here after construction. The message input is also the
 * input that app.binding.DirectMessageBinding names.
 */
public class DirectMessageBinding extends app.binding.DirectMessageBinding {

    public final int kind;
    public View adContainer;
    public View businessButton;
    public View whatsAppButton;
    public View countryCodePicker;
    public View phoneInput;
    public View pasteButton;
    public View backButton;
    public View charCountText;

    public DirectMessageBinding(int kind) {
        this.kind = kind;
    }

    public View getMessageInput() {
        return input;
    }

    public void setMessageInput(View messageInput) {
        this.input = messageInput;
    }
}
