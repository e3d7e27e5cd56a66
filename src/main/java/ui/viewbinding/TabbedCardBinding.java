package ui.viewbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of one layout: a card with tabs, a pager and a button. Fields are final and set
 * only in the constructor, and no argument is checked for null.
 */
public final class TabbedCardBinding {

    public final ConstraintLayout root;

    public final LinearLayout container;

    public final MaterialButton button;

    public final MaterialCardView card;

    public final ImageView icon;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    // The same views under the names the screens read.
    public final LinearLayout nativeAdContainer;
    public final ViewPager2 viewPager;
    public final TabLayout indicator;
    /**
     * Next is the button; skip is the card, which skip hides; the back arrow shows the previous
     * page, and on the first page ends the tutorial.
     */
    public final MaterialButton nextButton;
    public final MaterialCardView skipButton;
    public final ImageView startButton;

    public TabbedCardBinding(ConstraintLayout root, LinearLayout container, MaterialButton button, MaterialCardView card, ImageView icon, TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.container = container;
        this.button = button;
        this.card = card;
        this.icon = icon;
        this.tabs = tabs;
        this.pager = pager;
        this.nativeAdContainer = container;
        this.viewPager = pager;
        this.indicator = tabs;
        this.nextButton = button;
        this.skipButton = card;
        this.startButton = icon;
    }
}
