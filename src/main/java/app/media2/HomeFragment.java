/*
 * Home screen with a tabbed ViewPager2 of status media pages whose tabs carry count badges.
 * onViewCreated resolves three colours, logs a launch event, installs a HomePagerAdapter, attaches
 * a TabLayoutMediator set up by TabConfigDispatcher and registers a page-change dispatcher. On
 * resume it stores itself as MainActivity's pageListener for setSwipeEnabled, like
 * DownloadLibraryFragment does. As the SizeInterface, updateTab is called by ListResultCallback
 * after each list load to label a tab and set its badge count, and getBinding is the single way to
 * reach the binding.
 */
package app.media2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;

import app.compat.ColorCompat;
import app.dispatch.TabConfigDispatcher;
import androidx.fragment.app.FragmentManager;
import app.lang.Intrinsics;
import app.listeners.PageListener;
import com.google.android.material.tabs.TabLayoutMediator;
import app.status.ShareAdUtils;
import app.tabs.HomePagerAdapter;
import app.tabs.PageListenerDispatcher;
import com.lanrinor.statussaver.savevideos.downloader.utils.SizeInterface;

import ui.viewbinding.TabPagerBinding;

public final class HomeFragment extends InjectableTabsFragment implements PageListener, SizeInterface {
    public TabPagerBinding binding;

    /**
     * These colours are resolved in onViewCreated and stay 0 before then. ListResultCallback
     * passes tabTextColor back as updateTab's textColor, and tabIndicatorColor becomes the badge
     * text colour.
     */
    public int selectedTabColor;
    public int tabTextColor;
    public int tabIndicatorColor;
    /**
     * While this is false, updateTab resets the badge number to 0 before it sets any new count.
     */
    public boolean skipTabAnimation;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);

        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
        return root;
    }
    @Override
    public final void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).pageListener = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);
        this.selectedTabColor = ColorCompat.getColor(requireContext(), R.color.colorPrimary);
        this.tabTextColor = ColorCompat.getColor(requireContext(), R.color.white);
        this.tabIndicatorColor = ColorCompat.getColor(requireContext(), R.color.gray);


        ShareAdUtils.logAnalyticsEvent(requireContext(), "main_home_scr_launch");
        TabPagerBinding binding = getBinding();

        ViewPager2 pager = binding.pager;

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue("<get-lifecycle>(...)", lifecycle);
        pager.setAdapter(new HomePagerAdapter(childFragmentManager, lifecycle, 1));
        TabLayout tabs = getBinding().tabs;
        ViewPager2 viewPager2 = getBinding().pager;
        TabConfigDispatcher strategy = new TabConfigDispatcher(9, this);
        // The adapter is already set on this pager, which TabLayoutMediator requires before
        // attach.
        new TabLayoutMediator(tabs, viewPager2, strategy).attach();
        getBinding().pager.registerOnPageChangeCallback(new PageListenerDispatcher(5, this));
    }


    @Override
    public final void setSwipeEnabled(boolean enabled) {
        TabPagerBinding binding = this.getBinding();
        TabLayout tabs = binding.tabs;
        ViewPager2 pager = binding.pager;
        pager.setUserInputEnabled(enabled);
        if (enabled) {
            tabs.setVisibility(View.VISIBLE);
        } else {
            tabs.setVisibility(View.GONE);
        }
    }

    /**
     * For example, ListResultCallback with fileType 2 and 5 items calls updateTab(videos label, 1,
     * tabTextColor, 5, true): tab 1 gets the label plus a space and the badge number 5, and the
     * call returns before the style block. With hasBadge false, colours, length, gravity and
     * offsets are applied instead.
     */
    @Override
    public final void updateTab(String baseLabel, int position, int textColor, int badgeNumber, boolean hasBadge) {
        // Any exception, such as one from an unset binding, is swallowed and leaves the tab as it
        // was.
        try {
            TabLayout tabLayout = getBinding().tabs;

            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                // A trailing space is appended, so a label "Videos" is shown as "Videos ".
                tab.setText(baseLabel.concat(" "));
            }

            TabLayout.Tab tab2 = tabLayout.getTabAt(position);
            if (tab2 != null) {
                BadgeDrawable badgeDrawable = tab2.getBadge();
                if (badgeDrawable != null) {
                    badgeDrawable.setVisible(true);
                    if (!skipTabAnimation) {
                        badgeDrawable.setNumber(0);
                    }
                    // A count update only sets the number; the look below is set otherwise.
                    if (hasBadge) {
                        badgeDrawable.setNumber(badgeNumber);
                        return;
                    }
                    // The caller's textColor fills the badge background, and the gray
                    // tabIndicatorColor is used for its digits.
                    badgeDrawable.setBackgroundColor(textColor);
                    badgeDrawable.setBadgeTextColor(tabIndicatorColor);
                    // At most 3 characters, so a large count shows as "99+".
                    badgeDrawable.setMaxCharacterCount(3);
                    badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
                    badgeDrawable.setVerticalOffset(tabLayout.getResources().getDimensionPixelOffset(R.dimen.cardview_compat_inset_shadow));
                    // The horizontal offset is one pixel minus the percentage dimension, which
                    // moves the badge by about that many pixels the other way.
                    badgeDrawable.setHorizontalOffset(1 - tabLayout.getResources().getDimensionPixelOffset(R.dimen.percentage));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the injected binding, or calls throwUninitializedPropertyAccessException when it was
     * never set.
     */
    public final TabPagerBinding getBinding() {
        TabPagerBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        } else {
            return current;
        }
    }

    /**
     * Returns the white colour stored in onViewCreated, or 0 if the view has not been created yet.
     */
    @Override
    public final int getTabTextColor() {
        return this.tabTextColor;
    }
}
