/*
 * One listener per chooser button, each created with its own code.
 */
package app.status;

import android.app.AlertDialog;
import android.view.View;

import app.net.http.ValueHolder;

/**
 * Taps in the full-screen editor's app chooser dialog. Each tap closes the dialog; code 0 then opens
 * the chat in WhatsApp, code 1 in WhatsApp Business, and code 2 (close) does nothing more.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ValueHolder valueHolder;
    public final AlertDialog dialog;
    public final int code;

    public DialogClickListener(ValueHolder valueHolder, AlertDialog dialog, int code) {
        this.valueHolder = valueHolder;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and happens for every code, so the chooser closes whatever
        // follows.
        dialog.dismiss();
        // Only codes 0 and 1 reach valueHolder, and the boolean selects WhatsApp Business when
        // true.
        if (code == 0) {
            valueHolder.openWhatsAppChat(false);
        } else if (code == 1) {
            valueHolder.openWhatsAppChat(true);
        }
    }
}
