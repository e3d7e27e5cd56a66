/*
 * Shows a paged feed of short videos, loaded either from a cursor-paged post feed or from a
 * shuffled trend list. Loads start in checkConnectionAndLoad, fetchShorts or fetchTrendVideos,
 * which close the canLoad gate and observe a flow converted to LiveData. FeedResultHandler reopens
 * the gate and hands new data to background loaders. New items land in items, and populateAdapter
 * copies them into ShotsPagerAdapter and reports the inserted range from loadedCount and
 * pendingPosition, while showEmptyOrError covers offline and failed loads.
 */
package app.feed;

import app.datastore.U_2;
import app.layouts.LayoutBinding;

import gagdata.GagRepository;
import app.gag.GagFeedFlow;

import app.media.PagerSetupRunnable;
import app.media.ShortsClickListener;

import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.view_models.GAGViewModel;

import app.status.NetworkChecker;
import app.status.ShareAdUtils;

import app.tabs.DelegatingObserver;

import app.trendapi.TrendFeedFlow;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.viewModels.TrendVideoViewModel;
import trenddata.TrendVideoRepository;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.b2_2;
import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

public final class ShortsFragment extends HiltBaseFragment {
    public LayoutBinding binding;
    public final ArrayList<Object> cachedItems;
    /**
     * Single-flight gate: a fetch runs only while this is true and sets it false;
     * FeedResultHandler sets it true when any result arrives, so repeat requests during a load are
     * ignored.
     */
    public boolean canLoad;
    /**
     * Number of new items waiting for the pager; populateAdapter reports that many insertions and
     * then resets it to 0.
     */
    public int pendingPosition;
    public ShotsPagerAdapter shotsPagerAdapter;
    public final ArrayList<Object> items = new ArrayList<>();
    public String nextCursor = "";
    public boolean isResumed;
    /**
     * List size just before the latest post batch, used as the first position of the inserted
     * range.
     */
    public int loadedCount;
    public int playbackIndex;
    /**
     * Read from the isFromHotVideos argument; when true, every connected load goes to the trend
     * feed.
     */
    public boolean fromHotVideos = false;
    public String initialVideoUrl = "";
    public boolean isLoading;
    public final androidx.lifecycle.ViewModelLazy shortsViewModel;
    public final androidx.lifecycle.ViewModelLazy trendViewModel;

    /**
     * Builds one lazy per view model. Each pairs a store provider and an extras provider over a
     * shared owner lazy: kinds 0 and 1 for GAGViewModel, 2 and 3 for TrendVideoViewModel. Neither
     * view model is created until its first getValue.
     */
    public ShortsFragment() {
        FragmentOwnerProvider shortsOwnerProvider = new FragmentOwnerProvider(this, 0);
        kotlin.Lazy shortsViewModelOwner = b2_2.j(new U_2(1, shortsOwnerProvider));
        kotlin.reflect.KClass shortsViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GAGViewModel.class);
        ViewModelStoreOrExtrasProvider shortsStoreProvider = new ViewModelStoreOrExtrasProvider(shortsViewModelOwner, 0);
        ViewModelStoreOrExtrasProvider shortsExtrasProvider = new ViewModelStoreOrExtrasProvider(shortsViewModelOwner, 1);
        ViewModelFactoryProvider shortsFactoryProvider = new ViewModelFactoryProvider(this, shortsViewModelOwner, 1);
        this.shortsViewModel = new androidx.lifecycle.ViewModelLazy(shortsViewModelClass, shortsStoreProvider, shortsFactoryProvider, shortsExtrasProvider);
        FragmentOwnerProvider trendOwnerProvider = new FragmentOwnerProvider(this, 1);
        kotlin.Lazy trendViewModelOwner = b2_2.j(new U_2(2, trendOwnerProvider));
        kotlin.reflect.KClass trendViewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TrendVideoViewModel.class);
        ViewModelStoreOrExtrasProvider trendStoreProvider = new ViewModelStoreOrExtrasProvider(trendViewModelOwner, 2);
        ViewModelStoreOrExtrasProvider trendExtrasProvider = new ViewModelStoreOrExtrasProvider(trendViewModelOwner, 3);
        ViewModelFactoryProvider trendFactoryProvider = new ViewModelFactoryProvider(this, trendViewModelOwner, 0);
        this.trendViewModel = new androidx.lifecycle.ViewModelLazy(trendViewModelClass, trendStoreProvider, trendFactoryProvider, trendExtrasProvider);
        this.cachedItems = new ArrayList<>();
        this.canLoad = true;
        this.initialVideoUrl = "";
    }

    /**
     * The binding must be set before any view work; this never returns null.
     */
    public LayoutBinding getBinding() {
        LayoutBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        b8.Intrinsics.i("binding");
        throw null;
    }

    /**
     * toastOnly set means an offline call only shows a toast, even with an empty list.
     */
    public void checkConnectionAndLoad(boolean toastOnly) {
        LayoutBinding binding = getBinding();
        NetworkChecker networkChecker = this.internetController;
        if (networkChecker == null) {
            b8.Intrinsics.i("internetController");
            throw null;
        }
        // When connected, the ProgressBar is shown and the LinearLayout hidden, then a feed is
        // chosen: the trend feed when fromHotVideos is set, otherwise by the type of the first
        // loaded item, and the post feed for an empty list; a first item of any other type starts
        // no load.
        if (networkChecker.isConnected()) {
            ShareAdUtils.toggleVisibility((ProgressBar) binding.H, true);
            ShareAdUtils.toggleVisibility((LinearLayout) binding.G, false);
            if (this.fromHotVideos) {
                fetchTrendVideos();
                return;
            } else if (this.items.size() > 0) {
                Object firstItem = this.items.get(0);
                if (firstItem instanceof Post) {
                    fetchShorts();
                    return;
                } else {
                    if (firstItem instanceof TrendVideoModel) {
                        fetchTrendVideos();
                        return;
                    }
                    return;
                }
            } else {
                fetchShorts();
                return;
            }
        }
        // Offline with items shown, only a toast appears so the current feed stays on screen;
        // offline with nothing shown, the LinearLayout is shown as well.
        if (this.items.size() != 0 || toastOnly) {
            Context hostContext = f0();
            String message = u(R.string.str_unknown_error_text);
            b8.Intrinsics.d("getString(...)", message);
            ShareAdUtils.showToast(hostContext, message);
            return;
        }
        ShareAdUtils.toggleVisibility((LinearLayout) getBinding().G, true);
        Context hostContext = f0();
        String message = u(R.string.msg_no_data_available);
        b8.Intrinsics.d("getString(...)", message);
        ShareAdUtils.showToast(hostContext, message);
    }

    /**
     * Requests one page of the post feed; offline it goes straight to showEmptyOrError, and while
     * a load is pending it does nothing.
     */
    public void fetchShorts() {
        NetworkChecker networkChecker = this.internetController;
        if (networkChecker == null) {
            b8.Intrinsics.i("internetController");
            throw null;
        }
        if (!networkChecker.isConnected()) {
            showEmptyOrError();
            return;
        }
        if (this.canLoad) {
            this.canLoad = false;
            GAGViewModel shortsVm = (GAGViewModel) this.shortsViewModel.getValue();
            Context validContext = e0();
            String nextPage = this.nextCursor;
            b8.Intrinsics.e("value", nextPage);
            String url;
            // An empty nextCursor means the first page; otherwise a cursor value c gives the base
            // URL, then '?', then c.
            if (nextPage.equals("")) {
                url = validContext.getString(R.string.recent_result_url);
                b8.Intrinsics.b(url);
            } else {
                // the cursor of the next page goes into the query part
                url = u3.StringConcat.concat(validContext.getString(R.string.recent_result_url), "?", nextPage);
            }
            b8.Intrinsics.e("url", url);
            GagRepository repository = shortsVm.repository;
            GagFeedFlow gagFeedFlow = new GagFeedFlow(repository, url, null);
            // The flow runs on the IO dispatcher, and asLiveData keeps it alive for 5000 ms after
            // the observer goes inactive; each emitted LoadResult goes to FeedResultHandler kind
            // 0.
            FlowLiveDataConversions.asLiveData(FlowKt.flowOn(FlowKt.flow(gagFeedFlow), Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, 5000L).observe(v(), new DelegatingObserver(new FeedResultHandler(this, 0), 2));
        }
    }

    /**
     * Serves the trend feed from the list cached statically in ShareAdUtils, so the network is
     * used only while that cache is null; otherwise the same offline and canLoad checks as
     * fetchShorts apply.
     */
    public void fetchTrendVideos() {
        if (ShareAdUtils.cachedTrendItems != null) {
            loadNextShuffledBatch();
            return;
        }
        NetworkChecker networkChecker = this.internetController;
        if (networkChecker == null) {
            b8.Intrinsics.i("internetController");
            throw null;
        }
        if (!networkChecker.isConnected()) {
            showEmptyOrError();
            return;
        }
        if (this.canLoad) {
            this.canLoad = false;
            TrendVideoRepository repository = ((TrendVideoViewModel) this.trendViewModel.getValue()).repository;
            TrendFeedFlow trendFeedFlow = new TrendFeedFlow(repository, null);
            // Results go to FeedResultHandler kind 1, which shuffles and caches the list.
            FlowLiveDataConversions.asLiveData(FlowKt.flowOn(FlowKt.flow(trendFeedFlow), Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, 5000L).observe(v(), new DelegatingObserver(new FeedResultHandler(this, 1), 2));
        }
    }

    /**
     * G ignores the inflater and returns the root of the binding already set, so binding must
     * exist before this runs.
     */
    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup container) {
        b8.Intrinsics.e("inflater", layoutInflater);
        ConstraintLayout constraintLayout = (ConstraintLayout) getBinding().E;
        b8.Intrinsics.d("getRoot(...)", constraintLayout);
        return constraintLayout;
    }

    /**
     * L sets isResumed before calling the parent; M clears it, then calls populateAdapter so items
     * held back while resumed reach the pager.
     */
    @Override
    public final void L() {
        this.isResumed = true;
        super.L();
    }

    @Override
    public final void M() {
        this.isResumed = false;
        super.M();
        populateAdapter();
    }

    /**
     * Q logs an analytics event and reads the isFromHotVideos and videoUrl arguments with false
     * and empty defaults. It then posts PagerSetupRunnable to the ViewPager2, so pager setup runs
     * later on the UI thread, after those fields are set.
     */
    @Override
    public final void Q(View view, Bundle bundle) {
        b8.Intrinsics.e("view", view);
        ShareAdUtils.logAnalyticsEvent(f0(), "main_shorts_scr_appear");
        LayoutBinding binding = getBinding();
        BaseBundle arguments = this.I_3;
        if (arguments != null) {
            this.fromHotVideos = arguments.getBoolean("isFromHotVideos", false);
            this.initialVideoUrl = arguments.getString("videoUrl", "");
        }
        ((ViewPager2) binding.I).post(new PagerSetupRunnable(19, this, binding));
        ((AppCompatButton) binding.F).setOnClickListener(new ShortsClickListener(6, this));
    }

    /**
     * Copies the full items list into the adapter and reports pendingPosition insertions starting
     * at loadedCount; for example, loadedCount 10 and pendingPosition 5 report positions 10 to 14
     * of a 15-item list. Entries before loadedCount must match what the adapter already showed.
     * With no adapter or with pendingPosition 0 nothing happens, so a repeat call changes nothing.
     */
    public void populateAdapter() {
        ShotsPagerAdapter adapter = this.shotsPagerAdapter;
        if (adapter != null) {
            ArrayList<Object> list = this.items;
            if (this.pendingPosition > 0) {
                b8.Intrinsics.e("list", list);
                ArrayList<Object> adapterItems = adapter.items;
                adapterItems.clear();
                adapterItems.addAll(list);
                ShotsPagerAdapter pagerAdapter = this.shotsPagerAdapter;
                if (pagerAdapter == null) {
                    b8.Intrinsics.i("shotsPagerAdapter");
                    throw null;
                }
                pagerAdapter.notifyItemRangeInserted(this.loadedCount, this.pendingPosition);
                this.pendingPosition = 0;
                return;
            }
            return;
        }
    }

    /**
     * Launches TrendVideoPager on the fragment's coroutine scope with the cached trend list. With
     * no cache it does nothing; with playbackIndex at or past the list size, for example 30 of 30,
     * it only hides the ProgressBar and stops.
     */
    public void loadNextShuffledBatch() {
        ArrayList cachedTrendItems = ShareAdUtils.cachedTrendItems;
        if (cachedTrendItems != null) {
            ShareAdUtils.toggleVisibility((ProgressBar) getBinding().H, false);
            if (this.playbackIndex >= cachedTrendItems.size()) {
                return;
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = this.coroutineScope;
            if (coroutineScope != null) {
                coroutines.CoroutineContextKt.launch(coroutineScope, null, 0, new TrendVideoPager(null, this, cachedTrendItems), 3);
            } else {
                b8.Intrinsics.i("coroutineScope");
                throw null;
            }
        }
    }

    /**
     * Ends a failed or offline load by clearing isLoading and hiding the ProgressBar. With an
     * empty list it shows the LinearLayout and a no-data toast; otherwise it shows only a generic
     * error toast, so the items already loaded stay in view.
     */
    public void showEmptyOrError() {
        this.isLoading = false;
        ShareAdUtils.toggleVisibility((ProgressBar) getBinding().H, false);
        if (this.items.size() == 0) {
            ShareAdUtils.toggleVisibility((LinearLayout) getBinding().G, true);
            Context hostContext = f0();
            String message = u(R.string.msg_no_data_available);
            b8.Intrinsics.d("getString(...)", message);
            ShareAdUtils.showToast(hostContext, message);
            return;
        }
        Context hostContext = f0();
        String message = u(R.string.str_unknown_error_text);
        b8.Intrinsics.d("getString(...)", message);
        ShareAdUtils.showToast(hostContext, message);
    }
}
