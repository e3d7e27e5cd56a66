/*
 * Groups the photo pager screen's views in public final fields that the constructor assigns once,
 * in parameter order. The class does no lookup of its own, so whoever builds it must supply views
 * from the matching layout.
 */
package viewbinding;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of the photo pager screen (activity_swipeable_photos): toolbar, back, download,
 * repost and share buttons, and the pager. The root fills two slots.
 */
public class SwipeablePhotosBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout toolbar;
    public final ConstraintLayout container;
    public final ImageView backButton;
    public final ImageView downloadButton;
    public final ImageView repostButton;
    public final ImageView shareButton;
    /**
     * The screen's only text view; it is typed AppCompatTextView, so a plain TextView argument
     * will not compile.
     */
    public final AppCompatTextView downloadLabel;
    public final ViewPager2 viewPager;

    /**
     * Takes nine views, four of them ImageView in a row; the compiler cannot catch a swap among
     * those, so argument order must match the field meanings.
     */
    public SwipeablePhotosBinding(ConstraintLayout root, ConstraintLayout toolbar, ConstraintLayout container, ImageView backButton, ImageView downloadButton, ImageView repostButton, ImageView shareButton, AppCompatTextView downloadLabel, ViewPager2 viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.container = container;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.repostButton = repostButton;
        this.shareButton = shareButton;
        this.downloadLabel = downloadLabel;
        this.viewPager = viewPager;
    }
}
