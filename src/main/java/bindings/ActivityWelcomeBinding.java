/*
 * Inflates or binds the welcome screen layout and keeps its root, image, ad frame and tab list for
 * the screen to use. Binding throws on the first required view it cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lanrinor.statussaver.savevideos.downloader.R;

/**
 * Holds the views of the welcome screen (activity_welcome): image, native ad frame and the list of
 * start tabs.
 */
public class ActivityWelcomeBinding {

    public final ConstraintLayout root;
    public final ImageView image;
    public final LinearLayout adFrame;
    public final RecyclerView tabsView;

    public ActivityWelcomeBinding(ConstraintLayout root, ImageView image, LinearLayout adFrame, RecyclerView tabsView) {
        this.root = root;
        this.image = image;
        this.adFrame = adFrame;
        this.tabsView = tabsView;
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params of the XML root are not applied when it is inflated.
        return inflate(inflater, null, false);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so the returned view is
        // the layout's own root rather than the parent.
        View view = inflater.inflate(R.layout.activity_welcome, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id; a layout that lacks one fails here, naming the id. */
    public static ActivityWelcomeBinding bind(View view) {
        // Views are checked in this order, so only the first missing one is named in the error.
        ImageView image = view.findViewById(R.id.welcome_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.welcome_image));
        }
        LinearLayout adFrame = view.findViewById(R.id.ad_frame);
        if (adFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ad_frame));
        }
        RecyclerView tabsView = view.findViewById(R.id.tabs_view);
        if (tabsView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tabs_view));
        }
        // The root must be a ConstraintLayout, or this cast throws.
        return new ActivityWelcomeBinding((ConstraintLayout) view, image, adFrame, tabsView);
    }
}
