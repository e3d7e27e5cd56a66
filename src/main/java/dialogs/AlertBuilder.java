/*
 * Subclasses the framework AlertDialog.Builder without adding behaviour, so every call goes to the
 * platform builder.
 */
package dialogs;

import android.content.Context;

/** The app's name for the platform AlertDialog.Builder. */
public class AlertBuilder extends android.app.AlertDialog.Builder {

    public AlertBuilder(Context context) {
        super(context);
    }
}
