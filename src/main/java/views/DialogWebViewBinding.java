/*
 * Builds the dialog's binding in two steps. inflate turns R.layout.dialog_web_view into views,
 * then bind finds the three required children and fails as soon as one is absent. The root must be
 * a ConstraintLayout, because bind casts it.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the WebView-missing dialog (dialog_web_view): message, action and cancel.
 */
public class DialogWebViewBinding {

    public final ConstraintLayout root;
    public final TextView messageText;
    public final TextView actionButton;
    public final TextView cancelButton;

    public DialogWebViewBinding(ConstraintLayout root, TextView messageText, TextView actionButton, TextView cancelButton) {
        this.root = root;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
    }

    public static DialogWebViewBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached, and the layout's root params have no parent to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    public static DialogWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, then adds the view by hand when attachToParent is
        // true; in that case parent must be non-null, or addView throws.
        View view = inflater.inflate(R.layout.dialog_web_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id; a layout that lacks one fails here, naming the id. */
    public static DialogWebViewBinding bind(View view) {
        // Each id is checked right after its lookup, so the exception names the first missing one
        // in the order message, action, cancel.
        TextView messageText = view.findViewById(R.id.dialog_message);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.dialog_message));
        }
        TextView actionButton = view.findViewById(R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.action_button));
        }
        TextView cancelButton = view.findViewById(R.id.cancel_button);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cancel_button));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here, after all three
        // ids were found.
        return new DialogWebViewBinding((ConstraintLayout) view, messageText, actionButton, cancelButton);
    }
}
