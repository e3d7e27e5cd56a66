/*
 * Collects one optional view and, on each create, builds a fresh AppCompatAlertDialog around it.
 * setView returns the builder, so calls chain.
 */
package i;

import android.content.Context;
import android.view.View;

/** Builds an appcompat AlertDialog (AppCompatAlertDialog) around one custom view. */
public class AlertDialogBuilder {
    public final Context context;
    public View view;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AppCompatAlertDialog create() {
        AppCompatAlertDialog dialog = new AppCompatAlertDialog(context);
        // Without setView the dialog has no custom content. The same view goes into every dialog
        // create makes, and a view can have only one parent at a time.
        if (view != null) {
            dialog.setView(view);
        }
        return dialog;
    }
}
