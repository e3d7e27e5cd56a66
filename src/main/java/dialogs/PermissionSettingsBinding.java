/*
 * Inflates or wraps the permission-settings layout and collects its card root, title, message,
 * allow button and close icon into final fields. Both inflate paths end in bind, which checks each
 * child id before it constructs the object. The layout's root view must be the MaterialCardView,
 * because bind casts it.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the storage-permission settings dialog (dialog_permission_settings).
 */
public class PermissionSettingsBinding {

    public final MaterialCardView cardRoot;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView allowButton;
    public final ImageView closeButton;

    // The same views under the other names the code reads.
    public final MaterialCardView root;

    public PermissionSettingsBinding(MaterialCardView cardRoot, TextView titleText, TextView messageText, TextView allowButton, ImageView closeButton) {
        this.cardRoot = cardRoot;
        this.titleText = titleText;
        this.messageText = messageText;
        this.allowButton = allowButton;
        this.closeButton = closeButton;
        this.root = cardRoot;
    }

    public static PermissionSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the view is inflated without parent layout params
        // and nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    public static PermissionSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false, so it returns the layout's own root rather
        // than the parent, and bind always receives the card.
        View view = inflater.inflate(R.layout.dialog_permission_settings, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id; a layout that lacks one fails here, naming the id. */
    public static PermissionSettingsBinding bind(View view) {
        // getResourceName turns the numeric id into its full resource name for the error message.
        TextView titleText = view.findViewById(R.id.dialog_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.dialog_title));
        }
        TextView messageText = view.findViewById(R.id.dialog_message);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.dialog_message));
        }
        TextView allowButton = view.findViewById(R.id.allow_button);
        if (allowButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.allow_button));
        }
        ImageView closeButton = view.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.close_button));
        }
        // The cast throws ClassCastException if the inflated root is not a MaterialCardView.
        return new PermissionSettingsBinding((MaterialCardView) view, titleText, messageText, allowButton, closeButton);
    }
}
