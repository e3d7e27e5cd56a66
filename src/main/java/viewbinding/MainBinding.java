/*
 * Keeps the home screen's views in public final fields that the constructor fills once and never
 * reassigns. Five views go to the ui.viewbinding.HomeToggleBinding parent through super. Three of
 * those, whatsAppLabel, headerLayout and navigationLayout, are also kept here, while toggleIcon
 * and businessLabel are kept only by the parent. The four tab icons are stored twice, under their
 * own names and under the nav names, so both names point at one view object.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the home screen (activity_main): header, four tabs, drawer and the
 * WhatsApp/Business toggle. The root fills two slots.
 */
public class MainBinding extends ui.viewbinding.HomeToggleBinding {

    public final ConstraintLayout root;
    public final LinearLayout adContainer;
    public final RelativeLayout consentButton;
    public final View toolbarView;
    public final ImageView appLogo;
    /**
     * One icon per tab, in the order home, second, third, fourth; each is also reachable through
     * the matching nav field below.
     */
    public final ImageView homeTabIcon;
    public final ImageView secondTabIcon;
    public final ImageView thirdTabIcon;
    public final ImageView fourthTabIcon;
    public final ImageView selectAllButton;
    public final ImageView logoImage;
    public final ImageView shareButton;
    public final ImageView moreButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout container;
    public final ViewPager2 viewPager;
    public final ImageView menuButton;
    public final LottieAnimationView loadingAnimation;
    public final RelativeLayout overlayLayout;
    /**
     * Also passed to the parent constructor, so the parent and this field share one view.
     */
    public final ConstraintLayout navigationLayout;
    public final View exitDimView;
    public final ImageView actionButton;
    public final SwitchCompat appSwitch;
    /**
     * Tab labels, in the same order as the tab icons and the tab indicators.
     */
    public final TextView homeTabLabel;
    public final TextView secondTabLabel;
    public final TextView thirdTabLabel;
    public final TextView fourthTabLabel;
    /**
     * Passed to the parent as well; its counterpart businessLabel is not kept in any field of this
     * class.
     */
    public final TextView whatsAppLabel;
    public final TextView firstTimeHint;
    public final ConstraintLayout headerLayout;
    /**
     * Indicators follow the same home, second, third, fourth order as the icons and labels.
     */
    public final View homeTabIndicator;
    public final View secondTabIndicator;
    public final View thirdTabIndicator;
    public final View fourthTabIndicator;
    public final View tabDivider;
    public final View bottomDivider;

    // The same views under the other names the code reads.
    public final ImageView navHome;
    /**
     * Aliases: the constructor assigns these from secondTabIcon, thirdTabIcon and fourthTabIcon,
     * as navHome gets homeTabIcon, so no separate view backs them.
     */
    public final ImageView navSecond;
    public final ImageView navThird;
    public final ImageView navFourth;

    /**
     * Takes 38 views in a fixed positional order; many neighbouring parameters share a type, so
     * swapping two ImageView or TextView arguments still compiles and binds the wrong view.
     */
    public MainBinding(ConstraintLayout root, LinearLayout adContainer, RelativeLayout consentButton, View toolbarView, ImageView appLogo, ImageView homeTabIcon, ImageView secondTabIcon, ImageView thirdTabIcon, ImageView fourthTabIcon, ImageView selectAllButton, ImageView logoImage, ImageView shareButton, ImageView moreButton, ImageView toggleIcon, ConstraintLayout contentLayout, ConstraintLayout container, ViewPager2 viewPager, ImageView menuButton, LottieAnimationView loadingAnimation, RelativeLayout overlayLayout, ConstraintLayout navigationLayout, View exitDimView, ImageView actionButton, SwitchCompat appSwitch, TextView homeTabLabel, TextView secondTabLabel, TextView thirdTabLabel, TextView fourthTabLabel, TextView whatsAppLabel, TextView businessLabel, TextView firstTimeHint, ConstraintLayout headerLayout, View homeTabIndicator, View secondTabIndicator, View thirdTabIndicator, View fourthTabIndicator, View tabDivider, View bottomDivider) {
        // Java requires the parent constructor to run first; it receives toggleIcon,
        // whatsAppLabel, businessLabel, headerLayout and navigationLayout in that order, before
        // any field here is set.
        super(toggleIcon, whatsAppLabel, businessLabel, headerLayout, navigationLayout);
        this.root = root;
        this.adContainer = adContainer;
        this.consentButton = consentButton;
        this.toolbarView = toolbarView;
        this.appLogo = appLogo;
        this.homeTabIcon = homeTabIcon;
        this.secondTabIcon = secondTabIcon;
        this.thirdTabIcon = thirdTabIcon;
        this.fourthTabIcon = fourthTabIcon;
        this.selectAllButton = selectAllButton;
        this.logoImage = logoImage;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.contentLayout = contentLayout;
        this.container = container;
        this.viewPager = viewPager;
        this.menuButton = menuButton;
        this.loadingAnimation = loadingAnimation;
        this.overlayLayout = overlayLayout;
        this.navigationLayout = navigationLayout;
        this.exitDimView = exitDimView;
        this.actionButton = actionButton;
        this.appSwitch = appSwitch;
        this.homeTabLabel = homeTabLabel;
        this.secondTabLabel = secondTabLabel;
        this.thirdTabLabel = thirdTabLabel;
        this.fourthTabLabel = fourthTabLabel;
        this.whatsAppLabel = whatsAppLabel;
        this.firstTimeHint = firstTimeHint;
        this.headerLayout = headerLayout;
        this.homeTabIndicator = homeTabIndicator;
        this.secondTabIndicator = secondTabIndicator;
        this.thirdTabIndicator = thirdTabIndicator;
        this.fourthTabIndicator = fourthTabIndicator;
        this.tabDivider = tabDivider;
        this.bottomDivider = bottomDivider;
        // These four reuse the tab icon arguments rather than taking new parameters, so a change
        // made through navHome shows on homeTabIcon and the reverse.
        this.navHome = homeTabIcon;
        this.navSecond = secondTabIcon;
        this.navThird = thirdTabIcon;
        this.navFourth = fourthTabIcon;
    }
}
