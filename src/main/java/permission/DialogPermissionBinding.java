/*
 * Inflates or binds the dialog_permission layout and keeps its three text views and its card root.
 * inflate always goes through bind, so both paths get the same missing-view checks.
 */
package permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the folder-permission dialog (dialog_permission): message, cancel and allow.
 */
public class DialogPermissionBinding {

    public final MaterialCardView root;
    public final TextView messageText;
    public final TextView cancelButton;
    public final TextView allowButton;

    public DialogPermissionBinding(MaterialCardView root, TextView messageText, TextView cancelButton, TextView allowButton) {
        this.root = root;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.allowButton = allowButton;
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added afterwards, so the inflated root
        // itself is returned; a null parent with attachToParent true throws NullPointerException.
        View view = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id; a layout that lacks one fails here, naming the id. */
    public static DialogPermissionBinding bind(View view) {
        // The ids are checked in order, so only the first missing one is reported.
        TextView messageText = view.findViewById(R.id.dialog_message);
        if (messageText == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.dialog_message));
        }
        TextView cancelButton = view.findViewById(R.id.cancel_button);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cancel_button));
        }
        TextView allowButton = view.findViewById(R.id.allow_button);
        if (allowButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.allow_button));
        }
        // The root view must itself be a MaterialCardView, else this cast throws
        // ClassCastException.
        return new DialogPermissionBinding((MaterialCardView) view, messageText, cancelButton, allowButton);
    }
}
