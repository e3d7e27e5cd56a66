/*
 * Dialog fragment base that, on first attach, wraps the host context together with this fragment
 * and injects its fields. injectIfNeeded takes the fragment's component from generatedComponent()
 * and copies ads, preference, network, file, coroutine and download objects into the
 * StoragePermissionFragment fields. getContext() and onGetLayoutInflater() then hand out the
 * wrapped context instead of the raw host context.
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

public abstract class InjectableDialogFragment extends MediaDownloadBase {
    public ComponentContextWrapper componentContext4;

    public boolean contextCreatedFromWrapper2;

    public boolean injected4 = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentContext4;
        // A wrapper left over from an earlier attach must belong to this same activity, so the
        // check rejects re-attaching an instance to a different activity. On the first attach the
        // wrapper is still null and the check passes.
        com.bumptech.glide.Checks.checkState(wrapper == null || FragmentComponents.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initDialogContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity, so both steps can run twice per attach; the null check and the injected4 flag
        // turn the repeat into a no-op.
        super.onAttach(context);
        initDialogContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context wrapped together with this fragment
        // rather than the bare host context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (!injected4) {
            // Fields are injected only once per instance
            injected4 = true;
            // The component must be an ActivityComponent and this instance a
            // StoragePermissionFragment, otherwise these casts throw ClassCastException.
            DialogEntryPoint entryPoint = (DialogEntryPoint) generatedComponent();
            StoragePermissionFragment fragment = (StoragePermissionFragment) this;
            ActivityComponent fragmentComponent = (ActivityComponent) entryPoint;
            AppComponent appComponent = fragmentComponent.appComponent;
            // The ads config and the dialog helper are new objects built by the activity
            // component; the other fields come from the container's numbered providers.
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

    public final void initDialogContextIfNeeded() {
        if (componentContext4 == null) {
            // Uses super.getContext() because this class's getContext() calls back into this
            // method, which would otherwise recurse.
            Context superContext = super.getContext();
            componentContext4 = new ComponentContextWrapper(superContext, this);
            contextCreatedFromWrapper2 = ContextFlags.isFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while detached with the flag off. With the flag on, the wrapper is
        // still returned after the host context is gone.
        if (super.getContext() == null && !contextCreatedFromWrapper2) {
            return null;
        }
        initDialogContextIfNeeded();
        return componentContext4;
    }
}
