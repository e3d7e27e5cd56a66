/*
 * Holds a layout's root, TabLayout and ViewPager2 as final fields set once in the constructor.
 * Nothing here connects the tabs to the pager.
 */
package ui.viewbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    public final ConstraintLayout root;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    public TabPagerBinding(ConstraintLayout root, TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }
}
