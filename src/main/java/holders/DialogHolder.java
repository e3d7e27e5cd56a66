/*
 * A mutable slot that AppDialog.close reads, dismissing the dialog if it is showing.
 */
package holders;

import android.app.Dialog;

/** Holds the dialog that hosts a full-screen ad. */
public class DialogHolder {

    public Dialog dialog;
}
