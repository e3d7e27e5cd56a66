/*
 * Wires a shorts fragment's pager in a fixed order. It creates the adapter and stores it on the
 * fragment, makes the pager vertical and attaches the adapter, and then attaches the page-change
 * callback and the ad-failure observer. Only after that are existing items handed over and a load
 * started.
 */
package app.media;

import androidx.viewpager2.widget.ViewPager2;

import app.feed.ShortsFragment;
import app.feed.ShotsPagerAdapter;
import app.layouts.LayoutBinding;
import app.status.ShareAdUtils;
import app.storage.DispatchFunction;
import app.tabs.DelegatingObserver;
import app.tabs.PageListenerDispatcher;

/**
 * Posted on the shorts pager once the view exists (kind 19): a vertical pager over a new
 * ShotsPagerAdapter, whose page changes go to PageListenerDispatcher kind 1 (paging), a failed ad
 * page's notice (DispatchFunction kind 2) moves the pager on, then the first load.
 */
public final class PagerSetupRunnable implements Runnable {
    public final int kind;
    public final ShortsFragment fragment;
    public final LayoutBinding binding;

    public PagerSetupRunnable(int kind, ShortsFragment fragment, LayoutBinding binding) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void run() {
        ShortsFragment fragment = this.fragment;
        ViewPager2 pager = (ViewPager2) binding.I;
        ShotsPagerAdapter adapter = new ShotsPagerAdapter(fragment, fragment.getChildFragmentManager());
        // Kept on the fragment as well as set on the pager, so both refer to the same adapter
        // instance.
        fragment.shotsPagerAdapter = adapter;
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new PageListenerDispatcher(1, fragment));
        ShareAdUtils.adFailLiveData.e(fragment.v(), new DelegatingObserver(new DispatchFunction(2, binding, fragment), 2));
        // Items loaded before the adapter existed are handed over now.
        fragment.populateAdapter();
        // Loading comes last, once the adapter and both listeners are in place.
        fragment.checkConnectionAndLoad(false);
    }
}
