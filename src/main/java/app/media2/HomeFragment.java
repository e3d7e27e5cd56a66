package app.media2;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.G_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.R;

import app.badge.TabBadge;
import app.badge.TabBadgeState;
import app.badge.TabBadgeValues;
import app.compat.ColorCompat;
import app.dispatch.TabConfigDispatcher;
import app.fragment.FragmentManager;
import app.lang.Intrinsics;
import app.listeners.PageListener;
import app.mediator.TabLayoutMediator;
import app.shape.FillShapeDrawable;
import app.status.ShareAdUtils;
import app.tabs.HomePagerAdapter;
import app.tabs.PageListenerDispatcher;
import app.tabui.TabBadges;
import app.tabui.TabEntry;
import ui.viewbinding.TabPagerBinding;

/**
 * Tab pager whose tabs at positions 0, 1 and 2 receive per-type counts from ListResultCallback
 * through updateTab.
 */
public final class HomeFragment extends InjectableTabsFragment implements PageListener {
    public TabPagerBinding binding;

    public int selectedTabColor;
    public int tabTextColor;
    public int tabIndicatorColor;
    public boolean skipTabAnimation;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // getBinding throws when binding was never assigned, so it must be set before the view is
        // created.
        Intrinsics.checkNotNullParameter("inflater", inflater);

        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
        return root;
    }
    @Override
    public final void onResume() {
        // Setting mCalled satisfies the fragment lifecycle's super-call check; each resume makes
        // this fragment MainActivity's page listener, replacing the earlier one.
        mCalled = true;
        ((MainActivity) requireActivity()).pageListener = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);
        // Colors are read once the view exists, since requireContext throws without a context;
        // updateTab later uses tabIndicatorColor for badge text.
        this.selectedTabColor = ColorCompat.getColor(requireContext(), R.color.colorPrimary);
        this.tabTextColor = ColorCompat.getColor(requireContext(), R.color.white);
        this.tabIndicatorColor = ColorCompat.getColor(requireContext(), R.color.gray);


        ShareAdUtils.logAnalyticsEvent(requireContext(), "main_home_scr_launch");
        TabPagerBinding binding = getBinding();

        ViewPager2 pager = binding.pager;

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", childFragmentManager);
        G_2 lifecycle = this.mLifecycleRegistry;
        Intrinsics.checkNotNullExpressionValue("<get-lifecycle>(...)", lifecycle);
        // Pages are bound to the child fragment manager and this fragment's lifecycle, not the
        // activity's.
        pager.setAdapter(new HomePagerAdapter(childFragmentManager, lifecycle, 1));
        TabLayout tabs = getBinding().tabs;
        ViewPager2 viewPager2 = getBinding().pager;
        TabConfigDispatcher strategy = new TabConfigDispatcher(9, this);
        new TabLayoutMediator(tabs, viewPager2, strategy).attach();
        getBinding().pager.a(new PageListenerDispatcher(5, this));
    }


    /**
     * Turning swipe off also hides the tab strip, leaving no touch control that changes the page.
     */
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
     * Every exception is swallowed, so a missing tab or badge leaves the tab as it was instead of
     * failing the list update.
     */
    public final void updateTab(String baseLabel, int position, int textColor, int badgeNumber, boolean hasBadge) {
        try {
            TabLayout tabLayout = getBinding().tabs;

            TabEntry tab = tabLayout.e(position);
            if (tab != null) {
                // A space is appended to the label, so "Images" becomes "Images ".
                tab.setText(baseLabel.concat(" "));
            }

            TabEntry tab2 = tabLayout.e(position);
            if (tab2 != null) {
                TabBadge badgeDrawable = TabBadges.getBadge(tab2.view);
                if (badgeDrawable != null) {
                    TabBadgeState badgeState = badgeDrawable.state;

                    TabBadgeValues stateBadgeDrawable = badgeState.overriding;
                    TabBadgeValues iStateBadgeDrawable = badgeState.overriding;
                    TabBadgeValues stateBadgeDrawable2 = badgeState.current;

                    // Visibility goes into both overriding and current state before it is applied
                    // to the drawable.
                    Boolean bool = Boolean.TRUE;

                    stateBadgeDrawable.visible = bool;
                    stateBadgeDrawable2.visible = bool;
                    badgeDrawable.setVisible(bool, false);
                    // Unless skipTabAnimation is set, the number is reset to 0 before the new
                    // count is set.
                    if (!skipTabAnimation) {
                        badgeDrawable.setNumber(0);
                    }
                    // With hasBadge true only the count changes, and the color, text, gravity and
                    // offset steps below are skipped.
                    if (hasBadge) {
                        badgeDrawable.setNumber(badgeNumber);
                        return;
                    }

                    iStateBadgeDrawable.backgroundColor = textColor;
                    stateBadgeDrawable2.backgroundColor = textColor;

                    ColorStateList colorList = ColorStateList.valueOf(badgeState.current.backgroundColor);
                    FillShapeDrawable shapeDrawable = badgeDrawable.shapeDrawable;
                    // Each step below writes and refreshes only when the value differs, so repeat
                    // calls don't redraw the badge.
                    if (shapeDrawable.drawableState.fillColor != colorList) {
                        shapeDrawable.setFillColor(colorList);
                        badgeDrawable.invalidateSelf();
                    }

                    int color = tabIndicatorColor;
                    if (badgeDrawable.textHelper.textPaint.getColor() != color) {
                        iStateBadgeDrawable.textColor = color;
                        stateBadgeDrawable2.textColor = color;
                        badgeDrawable.onTextColorUpdated();
                    }

                    int value = 3;
                    if (stateBadgeDrawable2.maxCharacterCount != value) {
                        iStateBadgeDrawable.maxCharacterCount = value;
                        stateBadgeDrawable2.maxCharacterCount = value;
                        badgeDrawable.onMaxCharacterCountUpdated();
                    }

                    value = Gravity.TOP | Gravity.END;
                    if (stateBadgeDrawable2.gravity != value) {
                        iStateBadgeDrawable.gravity = value;
                        stateBadgeDrawable2.gravity = value;
                        badgeDrawable.onGravityUpdated();
                    }

                    badgeDrawable.setVerticalOffset(tabLayout.getResources().getDimensionPixelOffset(R.dimen.cardview_compat_inset_shadow));
                    // The horizontal offset is 1 minus the dimension; a 10 px dimension gives -9.
                    badgeDrawable.setHorizontalOffset(1 - tabLayout.getResources().getDimensionPixelOffset(R.dimen.percentage));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Throws when binding was never assigned, so the null return is not reached.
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
}
