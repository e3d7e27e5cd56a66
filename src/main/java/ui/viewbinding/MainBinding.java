/*
 * Adds no fields to viewbinding.MainBinding, so an object built here can be read through the
 * parent type. Both classes have the simple name MainBinding, which is why the parent is written
 * with its package. The constructor forwards all thirty-eight views, in the order received, and
 * keeps nothing of its own.
 */
package ui.viewbinding;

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
 * The home screen binding as the container builds it; MainActivity reads it as
 * viewbinding.MainBinding.
 */
public class MainBinding extends viewbinding.MainBinding {

    /**
     * Many parameters share a type, such as the ImageView icons and buttons and the tab indicator
     * and divider Views. The call must keep this exact order, since a swap compiles but binds the
     * wrong view.
     */
    public MainBinding(ConstraintLayout root, LinearLayout adContainer, RelativeLayout consentButton, View toolbarView, ImageView appLogo, ImageView homeTabIcon, ImageView secondTabIcon, ImageView thirdTabIcon, ImageView fourthTabIcon, ImageView selectAllButton, ImageView logoImage, ImageView shareButton, ImageView moreButton, ImageView toggleIcon, ConstraintLayout contentLayout, ConstraintLayout container, ViewPager2 viewPager, ImageView menuButton, LottieAnimationView loadingAnimation, RelativeLayout overlayLayout, ConstraintLayout navigationLayout, View exitDimView, ImageView actionButton, SwitchCompat appSwitch, TextView homeTabLabel, TextView secondTabLabel, TextView thirdTabLabel, TextView fourthTabLabel, TextView whatsAppLabel, TextView businessLabel, TextView firstTimeHint, ConstraintLayout headerLayout, View homeTabIndicator, View secondTabIndicator, View thirdTabIndicator, View fourthTabIndicator, View tabDivider, View bottomDivider) {
        super(root, adContainer, consentButton, toolbarView, appLogo, homeTabIcon, secondTabIcon, thirdTabIcon, fourthTabIcon, selectAllButton, logoImage, shareButton, moreButton, toggleIcon, contentLayout, container, viewPager, menuButton, loadingAnimation, overlayLayout, navigationLayout, exitDimView, actionButton, appSwitch, homeTabLabel, secondTabLabel, thirdTabLabel, fourthTabLabel, whatsAppLabel, businessLabel, firstTimeHint, headerLayout, homeTabIndicator, secondTabIndicator, thirdTabIndicator, fourthTabIndicator, tabDivider, bottomDivider);
    }
}
