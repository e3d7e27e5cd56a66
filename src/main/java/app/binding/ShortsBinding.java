/*
 * Both references are final and set once, so a fresh inflation needs a new binding object.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The shorts feed screen's root and pager.
 */
public class ShortsBinding {

    public final ConstraintLayout root;
    public final ViewPager2 viewPager;

    public ShortsBinding(ConstraintLayout root, ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }
}
