/*
 * Inflates or binds the exit screen layout and keeps its root and image for the screen to use.
 * Binding throws when the image view is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the exit screen (activity_exit_inter): its image.
 */
public class ActivityExitInterBinding {

    public final ConstraintLayout root;
    public final ImageView image;

    public ActivityExitInterBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    public static ActivityExitInterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExitInterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so the returned view is
        // the layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.activity_exit_inter, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id; a layout that lacks one fails here, naming the id. */
    public static ActivityExitInterBinding bind(View view) {
        ImageView image = view.findViewById(R.id.exit_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.exit_image));
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new ActivityExitInterBinding((ConstraintLayout) view, image);
    }
}
