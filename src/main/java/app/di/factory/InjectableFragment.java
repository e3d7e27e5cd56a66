/*
 * Fragment base that, on first attach, wraps the host context together with this fragment and
 * injects the MediaDownloadBase fields from its ActivityComponent. Both onAttach overloads run the
 * same two steps, which are guarded so they take effect once. getContext() and
 * onGetLayoutInflater() then hand out the wrapped context, so callers and inflated views see it
 * instead of the host's.
 */
package app.di.factory;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.interstitial.InterstitialAdManager;
import kotlinx.coroutines.CoroutineScope;
import app.compat.ContextFlags;
import consent.ConsentManager;
import kotlinx.coroutines.CoroutineDispatcher;
import app.managers.ComponentContextWrapper;
import app.managers.FragmentComponents;
import prefs.AppPreferences;
import adsmanager.AdManager;
import app.status.NetworkChecker;
import app.status.StatusFileManager;

public abstract class InjectableFragment extends BaseFragment {
    public ComponentContextWrapper componentContext3;
    public boolean contextCreatedFromWrapper;
    public boolean injected3 = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentContext3;
        // Rejects a second attach to a different activity while a wrapper from an earlier attach
        // still exists. The first attach passes because componentContext3 is still null.
        com.bumptech.glide.Checks.checkState(wrapper == null || FragmentComponents.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // The super call can already run onAttach(Activity), which does both steps; the null check
        // and the injected3 flag make the repeat here do nothing.
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context wrapped together with this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (!injected3) {
            // Fields are injected only once per instance
            injected3 = true;
            // The flag is set before anything is resolved, so a call that re-enters from inside
            // this block skips injection. The casts require the component to be an
            // ActivityComponent and this instance to be a MediaDownloadBase.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            MediaDownloadBase fragment = (MediaDownloadBase) this;
            ActivityComponent fragmentComponent = (ActivityComponent) entryPoint;
            AppComponent appComponent = fragmentComponent.appComponent;
            // A new AdsConfig and a new DialogUtils come from the activity component; every other
            // field is filled from a container provider.
            fragment.adsConfig = appComponent.createAdsConfig();
            AppContainer container = fragmentComponent.appContainer;
            fragment.internetController = (NetworkChecker) container.provider3.get();
            InterstitialAdManager adsLoader = (InterstitialAdManager) container.provider6.get();
            ConsentManager consentManager = (ConsentManager) container.provider5.get();
            fragment.pref = (AppPreferences) container.provider2.get();
            AdManager promoManager = (AdManager) container.provider19.get();
            fragment.viewModelFactory = appComponent.createDialogUtils();
            fragment.statusFileManager = (StatusFileManager) container.provider12.get();
            fragment.appScope = (CoroutineScope) container.provider8.get();
            fragment.ioDispatcher = (CoroutineDispatcher) container.provider13.get();
            fragment.downloadManager = (DownloadManager) container.provider20.get();
        }
    }

    public final void initContextIfNeeded() {
        if (componentContext3 == null) {
            // Uses super.getContext() because the overridden getContext() calls this method and
            // would recurse.
            Context superContext = super.getContext();
            componentContext3 = new ComponentContextWrapper(superContext, this);
            contextCreatedFromWrapper = ContextFlags.isFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the host context is gone and the flag is off; otherwise the
        // wrapper is created lazily and returned.
        if (super.getContext() == null && !contextCreatedFromWrapper) {
            return null;
        }
        initContextIfNeeded();
        return componentContext3;
    }
}
