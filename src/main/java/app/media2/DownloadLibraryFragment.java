/*
 * Hosts the download library screen: a ViewPager2 with a linked TabLayout, both taken from the
 * TabPagerBinding that InjectableFragment.injectIfNeeded builds during attach, before the view is
 * requested. onViewCreated logs a launch event, installs a HomePagerAdapter, links tabs to pages
 * through TabLayoutMediator and registers a page-change dispatcher. While resumed, the fragment is
 * stored as MainActivity's pageListener, and through that listener setSwipeEnabled can lock paging
 * and hide the tabs.
 */
package app.media2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrinor.statussaver.savevideos.downloader.MainActivity;

import app.callbacks.BindingTabConfigDispatcher;
import androidx.fragment.app.FragmentManager;
import app.lang.Intrinsics;
import app.listeners.PageListener;
import com.google.android.material.tabs.TabLayoutMediator;
import app.status.ShareAdUtils;
import app.tabs.HomePagerAdapter;
import app.tabs.PageListenerDispatcher;
import ui.viewbinding.TabPagerBinding;

public final class DownloadLibraryFragment extends InjectableFragment implements PageListener {

    /**
     * Filled by injectIfNeeded from the inflated tab_pager layout; every method here reads views
     * through it.
     */
    public TabPagerBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter("inflater", inflater);

        TabPagerBinding binding = this.binding;
        // binding is set only during injection on attach, so a null value means the view was
        // requested before the fragment was attached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        } else {
            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
            return root;
        }
    }

    @Override
    public final void onResume() {
        // Set again on each resume, replacing any listener another fragment stored earlier.
        super.onResume();
        ((MainActivity) requireActivity()).pageListener = this;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);

        ShareAdUtils.logAnalyticsEvent(requireContext(), "download_library_scr_launch");
        TabPagerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return;
        }

        ViewPager2 mainPager = binding.pager;
        FragmentManager manager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue("getChildFragmentManager(...)", manager);

        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue("<get-lifecycle>(...)", lifecycle);
        // The child fragment manager and this fragment's lifecycle bind the page fragments to this
        // fragment rather than to the activity.
        mainPager.setAdapter(new HomePagerAdapter(manager, lifecycle, 2));
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, mainPager, new BindingTabConfigDispatcher(12, this, binding));
        // attach must come after setAdapter, because TabLayoutMediator needs the pager to have an
        // adapter when it attaches.
        mediator.attach();
        mainPager.registerOnPageChangeCallback(new PageListenerDispatcher(6, this));

    }



    @Override
    public final void setSwipeEnabled(boolean enabled) {

        TabPagerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TabLayout tabs = binding.tabs;
        ViewPager2 pager = binding.pager;
        // Turning off user input stops swiping, and the tabs become GONE, so the page can change
        // only in code; passing true brings back both gestures and tabs.
        pager.setUserInputEnabled(enabled);
        if (enabled) {
            tabs.setVisibility(View.VISIBLE);
        } else {
            tabs.setVisibility(View.GONE);
        }

    }
}
