/*
 * Passes the pager's nine views unchanged to viewbinding.SwipeablePhotosBinding. The parent is
 * written with its package because both classes share the simple name SwipeablePhotosBinding;
 * PagerBinding extends this class in turn.
 */
package ui.viewbinding;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The photo pager binding under the name the tasks read.
 */
public class SwipeablePhotosBinding extends viewbinding.SwipeablePhotosBinding {

    public SwipeablePhotosBinding(ConstraintLayout root, ConstraintLayout toolbar, ConstraintLayout container, ImageView backButton, ImageView downloadButton, ImageView repostButton, ImageView shareButton, AppCompatTextView downloadLabel, ViewPager2 viewPager) {
        super(root, toolbar, container, backButton, downloadButton, repostButton, shareButton, downloadLabel, viewPager);
    }
}
