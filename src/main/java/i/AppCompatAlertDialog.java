/*
 * Subclasses the appcompat AlertDialog with its default theme, so it can be created from a context
 * alone.
 */
package i;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An appcompat AlertDialog, as the confirm dialogs hold it. */
public class AppCompatAlertDialog extends AlertDialog {
    public AppCompatAlertDialog(Context context) {
        super(context);
    }
}
