/*
 * Base for fragments injected from the activity's component. On attach it wraps the host context
 * in a component context, injects its services once, and then merges the fields that subclasses
 * set under alternate names. generatedComponent creates its ContextUnwrapper lazily under a lock.
 * injectIfNeeded casts the result to ActivityComponent and pulls services from the app component
 * and from the app container's providers. getContext and the layout inflater both hand out
 * component-wrapped contexts, and onCreate caches the host context and activity that the throwing
 * getters return.
 */
package app.di.factory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.DialogUtils;

import com.bumptech.glide.Checks;
import com.google.android.gms.internal.measurement.EntryPointLookup;

import java.util.Objects;

import adsmanager.AdManager;
import app.ads.interstitial.AdRequestConfig;
import app.ads.interstitial.InterstitialAdManager;
import app.status.NetworkChecker;
import app.status.StatusFileManager;
import appcompat.HostActivity;
import builders.ComponentBuilder;
import checks.KotlinChecks;
import components.GeneratedComponentManager;
import consent.ConsentManager;
import kotlinx.coroutines.CoroutineDispatcher;
import factories.ViewModelFactoryParts;
import fragment.HostFragment;
import hiltfix.ContextFixFlags;
import keys.KeySet;
import managers.ComponentContextWrapper;
import managers.ContextUnwrapper;
import prefs.AppPreferences;
import kotlinx.coroutines.CoroutineScope;
import viewmodels.FragmentEntryPoint;
import viewmodels.InjectingViewModelFactory;

public abstract class BaseFragment extends HostFragment implements GeneratedComponentManager {
    /**
     * Created once by initComponentIfNeeded and returned by getContext.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Read from ContextFixFlags when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean hasBaseContext;
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile ContextUnwrapper componentManager;
    public HostActivity activity;
    public Context context;
    public AdRequestConfig addSingleInterRequestConfig;
    public NetworkChecker internetController;
    public AppPreferences prefRepository;
    public DialogUtils dialogUtils;
    public StatusFileManager fetchHelper;
    public CoroutineScope coroutineScope;
    public CoroutineDispatcher mainDispatcher;
    public final Object lock = new Object();
    /**
     * Set before injecting, so injection runs at most once per instance, even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;
    // Other names subclasses inject the same values under; joinInjectedFields() makes each pair one
    // value.
    public AdRequestConfig adsConfig;
    public AppPreferences pref;
    public DialogUtils viewModelFactory;
    public StatusFileManager statusFileManager;
    public CoroutineScope appScope;
    public CoroutineDispatcher ioDispatcher;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentContext;
        // Rejects a second attach to a different activity, because the wrapper is built only once
        // and would stay tied to the first one. A first attach, with a null wrapper, always
        // passes.
        Checks.checkState(wrapper == null || ContextUnwrapper.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The order matters: the component context must exist before injection, and
        // joinInjectedFields needs the injected values.
        initComponentIfNeeded();
        injectIfNeeded();
        joinInjectedFields();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentIfNeeded();
        injectIfNeeded();
        joinInjectedFields();
    }

    /**
     * After injection each pair of names holds the one value, whichever name it was written under.
     */
    public final void joinInjectedFields() {
        // For example, if a subclass set only adsConfig, the primary name takes it and both then
        // hold it; when both names are set, the primary name wins.
        if (addSingleInterRequestConfig == null) addSingleInterRequestConfig = adsConfig;
        adsConfig = addSingleInterRequestConfig;
        if (prefRepository == null) prefRepository = pref;
        pref = prefRepository;
        if (dialogUtils == null) dialogUtils = viewModelFactory;
        viewModelFactory = dialogUtils;
        if (fetchHelper == null) fetchHelper = statusFileManager;
        statusFileManager = fetchHelper;
        if (coroutineScope == null) coroutineScope = appScope;
        appScope = coroutineScope;
        if (mainDispatcher == null) mainDispatcher = ioDispatcher;
        ioDispatcher = mainDispatcher;
    }

    /**
     * The fragment's component, under the name subclasses call.
     */
    public Object a() {
        return generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext goes through the overridden getContext, so the cached context is the
        // component wrapper. Both require calls throw if the fragment is not attached.
        this.context = requireContext();
        this.activity = (HostActivity) requireActivity();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned around a component context, so views inflated for this fragment
        // get a context wrapped with it.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation, as in BaseActivity: the lock is taken only while no manager
        // exists yet.
        if (this.componentManager == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ContextUnwrapper(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final AdRequestConfig getAddSingleInterRequestConfig() {
        AdRequestConfig config = this.addSingleInterRequestConfig;
        if (config == null) {
            KotlinChecks.throwUninitialized("addSingleInterRequestConfig");
            throw null;
        }
        return config;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // The entry point is cast to ActivityComponent to reach its app component's factory parts;
        // requireNonNull fails if the default factory is null.
        ViewModelFactoryParts parts = ((ActivityComponent) (FragmentEntryPoint) EntryPointLookup.get(FragmentEntryPoint.class, this)).appComponent.viewModelFactoryParts();
        return new InjectingViewModelFactory((KeySet) parts.keys, Objects.requireNonNull(factory), (ComponentBuilder) parts.componentBuilder);
    }

    public final DialogUtils getDialogUtils() {
        DialogUtils utils = this.dialogUtils;
        if (utils == null) {
            KotlinChecks.throwUninitialized("dialogUtils");
            throw null;
        }
        return utils;
    }

    public final StatusFileManager getFetchHelper() {
        StatusFileManager helper = this.fetchHelper;
        if (helper == null) {
            KotlinChecks.throwUninitialized("fetchHelper");
            throw null;
        }
        return helper;
    }

    public final HostActivity getHostActivity() {
        HostActivity hostActivity = this.activity;
        if (hostActivity == null) {
            KotlinChecks.throwUninitialized("mActivity");
            throw null;
        }
        return hostActivity;
    }

    public final Context getHostContext() {
        Context hostContext = this.context;
        if (hostContext == null) {
            KotlinChecks.throwUninitialized("mContext");
            throw null;
        }
        return hostContext;
    }

    public final CoroutineDispatcher getMainDispatcher() {
        CoroutineDispatcher dispatcher = this.mainDispatcher;
        if (dispatcher == null) {
            KotlinChecks.throwUninitialized("mainCoroutineDispatcher");
            throw null;
        }
        return dispatcher;
    }

    public final AppPreferences getPrefRepository() {
        AppPreferences preferences = this.prefRepository;
        if (preferences == null) {
            KotlinChecks.throwUninitialized("prefRepository");
            throw null;
        }
        return preferences;
    }

    public final void initComponentIfNeeded() {
        if (this.componentContext == null) {
            // Calls super.getContext() directly, because the overridden getContext calls back into
            // this method and would recurse while the wrapper is still null.
            Context baseContext = super.getContext();
            this.componentContext = new ComponentContextWrapper(baseContext, this);
            this.hasBaseContext = ContextFixFlags.isDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to ActivityComponent. Each service comes either straight from
            // the app component or from one of the app container's providers, and each provider is
            // asked once here.
            ActivityComponent component = (ActivityComponent) (FragmentEntryPoint) generatedComponent();
            AppComponent appComponent = component.appComponent;
            this.addSingleInterRequestConfig = appComponent.adRequestConfig();
            AppContainer appContainer = component.appContainer;
            this.internetController = (NetworkChecker) appContainer.networkCheckerProvider.get();
            InterstitialAdManager interstitialManager = (InterstitialAdManager) appContainer.interstitialManagerProvider.get();
            ConsentManager consentManager = (ConsentManager) appContainer.consentManagerProvider.get();
            this.prefRepository = (AppPreferences) appContainer.preferencesProvider.get();
            AdManager adsCoordinator = (AdManager) appContainer.adsCoordinatorProvider.get();
            this.dialogUtils = appComponent.dialogUtils();
            this.fetchHelper = (StatusFileManager) appContainer.fileManagerProvider.get();
            this.coroutineScope = (CoroutineScope) appContainer.coroutineScopeProvider.get();
            this.mainDispatcher = (CoroutineDispatcher) appContainer.mainDispatcherProvider.get();
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach, super.getContext() is null. In that case null is returned
        // unless the flag recorded when the wrapper was built is set; then the wrapper is
        // returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initComponentIfNeeded();
        return this.componentContext;
    }
}
