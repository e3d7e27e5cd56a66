/*
 * Builds the photo pager binding by passing its nine views to
 * ui.viewbinding.SwipeablePhotosBinding, which hands them on to
 * viewbinding.SwipeablePhotosBinding. An object made here can be used wherever either parent type
 * is read.
 */
package ui.viewbinding;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The photo pager binding as the container builds it.
 */
public class PagerBinding extends ui.viewbinding.SwipeablePhotosBinding {

    public PagerBinding(ConstraintLayout root, ConstraintLayout toolbar, ConstraintLayout container, ImageView backButton, ImageView downloadButton, ImageView repostButton, ImageView shareButton, AppCompatTextView downloadLabel, ViewPager2 viewPager) {
        super(root, toolbar, container, backButton, downloadButton, repostButton, shareButton, downloadLabel, viewPager);
    }
}
