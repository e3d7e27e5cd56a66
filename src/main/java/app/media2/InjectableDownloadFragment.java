/*
 * Sets up a MediaFragment on its first attach: it stores the fragment's dependencies, including a
 * DownloadManager, inflates the saved-shorts layout, checks its views, and stores a
 * DownloadBinding and a mediaAdapter. Both onAttach overloads call initContext before
 * injectIfNeeded, and injected6 limits injection to once per instance. getContext and
 * onGetLayoutInflater hand out ComponentContextWrapper objects built around this fragment.
 * Subclasses supply a two-argument onCreateView, which the final three-argument override calls.
 */
package app.media2;

import android.view.ViewGroup;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.interstitial.InterstitialAdManager;
import adsconfig.AdsConfig;
import com.lanrinor.statussaver.savevideos.downloader.R;
import components.ComponentContextWrapper;
import components.ContextUnwrapper;
import consent.ConsentManager;
import kotlinx.coroutines.CoroutineScope;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.di.factory.ActivityComponent;
import app.di.factory.StoragePermissionFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import download.DownloadBinding;
import prefs.AppPreferences;
import app.status.NetworkChecker;
import app.status.StatusFileManager;
import util.ContextUtils;
import version.VersionedHolder;

public abstract class InjectableDownloadFragment extends StoragePermissionFragment {
    /**
     * Wrapper that getContext returns, created once in initContext from the base context and this
     * fragment.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * Whether the base context was wrapped when the wrapper was built; if true, getContext keeps
     * returning the wrapper after the base context goes null.
     */
    public boolean wrapperEnabled;
    /**
     * Set before any injection work, so neither a second onAttach nor a run that threw on a
     * missing view injects again.
     */
    public boolean injected6 = false;

    /**
     * The check compares against the wrapper from an earlier attach, which is why it runs before
     * initContext; on the first attach contextWrapper is null and the condition holds.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = contextWrapper;
        com.bumptech.glide.AdSwitches.checkState(wrapper == null || ContextUnwrapper.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    /**
     * Inflation for this fragment uses a clone of the parent inflater whose context is a new
     * ComponentContextWrapper tied to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void injectIfNeeded() {
        if (this.injected6) {
            return;
        }
        this.injected6 = true;
        Object componentProvider = generatedComponent();
        // This object must be a MediaFragment and generatedComponent() must return an
        // ActivityComponent; otherwise these casts throw ClassCastException.
        MediaFragment mediaFragment = (MediaFragment) this;
        ActivityComponent componentManager = (ActivityComponent) componentProvider;
        AppComponent appComponent = componentManager.appComponent;
        mediaFragment.addSingleInterRequestConfig = appComponent.createAdsConfig();
        AppContainer appContainer = componentManager.appContainer;
        mediaFragment.internetController = (NetworkChecker) appContainer.networkCheckerProvider.get();
        InterstitialAdManager interstitialAdManager = (InterstitialAdManager) appContainer.interstitialAdManagerProvider.get();
        ConsentManager consentManager = (ConsentManager) appContainer.consentManagerProvider.get();
        mediaFragment.prefRepository = (AppPreferences) appContainer.appPreferencesProvider.get();
        AdsConfig adsConfig = (AdsConfig) appContainer.adsConfigProvider.get();
        mediaFragment.dialogUtils = appComponent.createDialogUtils();
        mediaFragment.fetchHelper = (StatusFileManager) appContainer.statusFileManagerProvider.get();
        mediaFragment.coroutineScope = (CoroutineScope) appContainer.coroutineScopeProvider.get();
        mediaFragment.mainDispatcher = (CoroutineDispatcher) appContainer.mainDispatcherProvider.get();
        // downloadManager comes from its own AppContainer provider, like the other provider-backed
        // fields.
        mediaFragment.downloadManager = (DownloadManager) appContainer.downloadManagerProvider.get();
        // Inflated detached from any parent; the root must be a ConstraintLayout, because
        // DownloadBinding receives it cast to one.
        View view = appComponent._handle.getLayoutInflater().inflate(R.layout.fragment_saved_shorts, null, false);
        // Each required view is looked up in turn; the id last tried names the missing one.
        int missingId = 2131362021;
        // Several views are only checked for presence and never kept. Example: a layout that has
        // every view except the one named by R.id.rv_saved leaves missingId at R.id.rv_saved, and
        // the throw below names that resource.
        if ((AppCompatButton) ViewBindings.k(view, 2131362021) != null) {
            missingId = 2131362060;
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.k(view, 2131362060);
            if (containerLayout != null) {
                missingId = R.id.layout_header;
                View headerView = ViewBindings.k(view, R.id.layout_header);
                if (headerView != null) {
                    // The header view is wrapped by VersionedHolder.bind as soon as its check
                    // passes, and that holder, not the raw view, goes into the binding.
                    VersionedHolder header = VersionedHolder.bind(headerView);
                    missingId = 2131362337;
                    if ((ImageView) ViewBindings.k(view, 2131362337) != null) {
                        missingId = 2131362388;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.k(view, 2131362388);
                        if (contentLayout != null) {
                            missingId = 2131362520;
                            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.k(view, 2131362520);
                            if (innerLayout != null) {
                                missingId = R.id.progress_loading;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.k(view, R.id.progress_loading);
                                if (progressBar != null) {
                                    missingId = R.id.rv_saved;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.k(view, R.id.rv_saved);
                                    if (recyclerView != null) {
                                        missingId = 2131362739;
                                        if ((TextView) ViewBindings.k(view, 2131362739) != null) {
                                            missingId = 2131362764;
                                            if ((TextView) ViewBindings.k(view, 2131362764) != null) {
                                                missingId = R.id.tv_title;
                                                if ((TextView) ViewBindings.k(view, R.id.tv_title) != null) {
                                                    // Built only when all eleven checks have passed; the
                                                    // binding receives the root and six of the views
                                                    // found.
                                                    mediaFragment.binding = new DownloadBinding((ConstraintLayout) view,
                                                            containerLayout, header, contentLayout, innerLayout, progressBar,
                                                            recyclerView);
                                                    mediaFragment.mediaAdapter = componentManager.createPermissionHelper();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the last id tried, as a resource name, in the NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Creates the wrapper only on the first call; wrapperEnabled is computed at that same moment
     * and never refreshed.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(context, this);
            this.wrapperEnabled = ContextUtils.isWrapped(super.getContext());
        }
    }

    /**
     * Returns null only if the base context is null and wrapperEnabled is false; in every other
     * case it returns the stored wrapper, creating it first if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.wrapperEnabled) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    /** The fragment's view, from the binding made at injection. */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * Drops savedInstanceState and delegates to the subclass's two-argument onCreateView; because
     * this method is final, subclasses cannot bypass that route.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
