/*
 * Keeps a full-screen ad together with the holder of the dialog shown around it, so close can
 * dismiss that dialog.
 */
package dialogs;

import holders.DialogHolder;

import android.app.Dialog;

/** A dialog that hosts a full-screen ad: the ad, the dialog's holder, and closing it. */
public class AppDialog {

    public Object ad;
    public DialogHolder dialogHolder;

    public void close() {
        DialogHolder holder = dialogHolder;
        // A missing holder or a missing dialog means there is nothing to close. dismiss runs only
        // while the dialog is showing.
        Dialog dialog = holder != null ? holder.dialog : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
