/*
 * Prepares a HomeFragment on its first attach: it stores the fragment's dependencies from the
 * ActivityComponent, inflates the home layout, and binds its tab strip and pager into a
 * TabPagerBinding. Both onAttach overloads build the context wrapper and then call injectIfNeeded,
 * which injected8 limits to one run per instance. getContext and onGetLayoutInflater give out
 * ComponentContextWrapper objects built with this fragment. Unlike a mediaAdapter, only the
 * binding is set from the layout here.
 */
package app.media2;

import android.view.ViewGroup;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ads.interstitial.InterstitialAdManager;
import adscreen.NativeAdActivity;
import adsconfig.AdsConfig;
import com.lanrinor.statussaver.savevideos.downloader.R;
import components.ComponentContextWrapper;
import components.ContextUnwrapper;
import consent.ConsentManager;
import kotlinx.coroutines.CoroutineScope;
import app.di.factory.AppComponent;
import app.di.factory.AppContainer;
import app.di.factory.ActivityComponent;
import kotlinx.coroutines.CoroutineDispatcher;
import prefs.AppPreferences;
import app.status.NetworkChecker;
import app.status.StatusFileManager;
import ui.viewbinding.TabPagerBinding;
import util.ContextUtils;

public abstract class InjectableTabsFragment extends NativeAdActivity {
    /**
     * The wrapper that getContext returns, created once by initContext.
     */
    public ComponentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean wrapperEnabled;
    /**
     * Set first thing in injectIfNeeded, so injection never runs twice on one instance, even after
     * a throw.
     */
    public boolean injected8 = false;

    /**
     * On a repeat attach, the wrapper from the first attach must unwrap to this activity; that is
     * why the check comes before initContext.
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
     * Views inflated for this fragment get a new ComponentContextWrapper around the parent
     * inflater as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void injectIfNeeded() {
        if (this.injected8) {
            return;
        }
        this.injected8 = true;
        Object componentProvider = generatedComponent();
        // Requires this object to be a HomeFragment and the component to be an ActivityComponent,
        // or the casts throw.
        HomeFragment homeFragment = (HomeFragment) this;
        ActivityComponent componentManager = (ActivityComponent) componentProvider;
        AppComponent appComponent = componentManager.appComponent;
        homeFragment.addSingleInterRequestConfig = appComponent.createAdsConfig();
        AppContainer appContainer = componentManager.appContainer;
        homeFragment.internetController = (NetworkChecker) appContainer.networkCheckerProvider.get();
        InterstitialAdManager interstitialAdManager = (InterstitialAdManager) appContainer.interstitialAdManagerProvider.get();
        ConsentManager consentManager = (ConsentManager) appContainer.consentManagerProvider.get();
        homeFragment.prefRepository = (AppPreferences) appContainer.appPreferencesProvider.get();
        AdsConfig adsConfig = (AdsConfig) appContainer.adsConfigProvider.get();
        homeFragment.dialogUtils = appComponent.createDialogUtils();
        homeFragment.fetchHelper = (StatusFileManager) appContainer.statusFileManagerProvider.get();
        homeFragment.coroutineScope = (CoroutineScope) appContainer.coroutineScopeProvider.get();
        homeFragment.mainDispatcher = (CoroutineDispatcher) appContainer.mainDispatcherProvider.get();
        // The root is inflated without a parent and must be a ConstraintLayout for the binding.
        View view = appComponent._handle.getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // Each required view is looked up in turn; the id last tried names the missing one.
        int missingId = R.id.tabs;
        // Only two views are required. If the tab layout is present but the pager lookup returns
        // null, missingId is R.id.pager and the throw names it.
        TabLayout tabLayout = (TabLayout) ViewBindings.k(view, R.id.tabs);
        if (tabLayout != null) {
            missingId = R.id.pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.k(view, R.id.pager);
            if (viewPager != null) {
                homeFragment.binding = new TabPagerBinding((ConstraintLayout) view, tabLayout, viewPager);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the first call builds the wrapper and sets wrapperEnabled.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ComponentContextWrapper(context, this);
            this.wrapperEnabled = ContextUtils.isWrapped(super.getContext());
        }
    }

    /**
     * Returns null only while the base context is null and wrapperEnabled is false; otherwise it
     * returns the wrapper, built on demand.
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
     * Final override that discards savedInstanceState and calls the subclass's two-argument
     * onCreateView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
