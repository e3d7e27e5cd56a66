/*
 * Inflates or binds the storage-permission dialog layout and keeps its card root, close icon and
 * settings text for the dialog to wire up. Binding throws on the first required view it cannot
 * find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the storage-permission dialog (dialog_storage_permission): close and open-
 * settings.
 */
public class StoragePermissionDialogBinding {

    public final CardView root;
    public final ImageView closeButton;
    public final TextView settingsButton;

    public StoragePermissionDialogBinding(CardView root, ImageView closeButton, TextView settingsButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.settingsButton = settingsButton;
    }

    public static StoragePermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoragePermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so the returned view is
        // the layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.dialog_storage_permission, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id; a layout that lacks one fails here, naming the id. */
    public static StoragePermissionDialogBinding bind(View view) {
        // The close button is checked before the settings button, so only the first missing one is
        // named in the error.
        ImageView closeButton = view.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.close_button));
        }
        TextView settingsButton = view.findViewById(R.id.settings_button);
        if (settingsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.settings_button));
        }
        // The layout's root must be a CardView, or this cast throws.
        return new StoragePermissionDialogBinding((CardView) view, closeButton, settingsButton);
    }
}
