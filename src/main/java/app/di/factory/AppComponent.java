/*
 * Activity-level component, one per activity instance, built by
 * RetainedComponent.activityComponent with the host activity, the shared AppContainer and the
 * RetainedComponent. Thirteen per-activity providers supply objects such as the main and splash
 * view bindings, and singletons come from the container's numbered providers. Each
 * SwitchingProvider is bound to this component and passed through ProviderCache.of. The create
 * methods build new ads configs, dialog helpers, adapters and view-model factory bundles on every
 * call; the same-typed accessors only forward to them, and the inject methods copy these objects
 * into an activity's fields. fragmentComponent hands out an ActivityComponent that points back to
 * this instance.
 */
package app.di.factory;

import androidx.lifecycle.DialogUtils;

import app.ads.AdsConfig;
import app.builder.ModelComponentBuilder;
import app.collect.PairArrayMap;
import app.consent.ConsentManager;
import app.factories.ModelFactoryBundle;
import app.generated.GeneratedMarker;
import app.handlers.AboutActivityInjector;
import app.handlers.DownloadsActivityInjector;
import app.handlers.FeedbackActivityInjector;
import app.handlers.GalleryActivityInjector;
import app.handlers.HistoryActivityInjector;
import app.handlers.LanguageActivityInjector;
import app.handlers.MainActivityInjector;
import app.handlers.OnboardingActivityInjector;
import app.handlers.PermissionActivityInjector;
import app.handlers.PlayerActivityInjector;
import app.handlers.PreviewActivityInjector;
import app.handlers.SavedActivityInjector;
import app.handlers.SettingsActivityInjector;
import app.handlers.ViewerActivityInjector;
import app.handlers.WebActivityInjector;
import app.holder.TaggedValue;
import app.inject.InstanceProvider;
import app.inject.ProviderCache;
import app.launch.LaunchActivityInjector;
import app.managers.FragmentBuilderEntryPoint;
import app.messages.ui.ItemDiffCallback;
import app.messages.ui.LanguageListAdapter;
import prefs.AppPreferences;
import app.scope.ActivityScope;
import app.status.NetworkChecker;
import activityhelpers.AppLanguageComponent;
import activityhelpers.FeedbackComponent;
import activityhelpers.FullScreenComponent;
import activityhelpers.TutorialComponent;
import androidx.fragment.app.Fragment;
import app.handlers.ComponentHolder;
import app.handlers.MarkerInterface;
import billing.ProductsPurchaseHelper;
import com.bumptech.glide.RequestManager;
import com.lanrinor.statussaver.savevideos.downloader.MainActivity;
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SplashActivity;
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.view_models.GAGViewModel;
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.viewModels.TrendVideoViewModel;
import component.BaseComponent;
import directmessage.DirectMessageActivityInjector;
import handlers.PhotoMarkerInterface;
import handlers.WebViewMarker;
import screens.MessageDetailComponent;
import screens.MessageRecoveryComponent;
import screens.PremiumComponent;
import screens.PrivacyPolicyComponent;
import ui.viewbinding.MainBinding;
import ui.viewbinding.SplashBinding;
import viewmodel.FactoryEntryPoint;
import viewmodels.ActivityEntryPoint;
import viewmodels.MessageViewModel;

public final class AppComponent implements LaunchActivityInjector, MainActivityInjector, SettingsActivityInjector,
        LanguageActivityInjector, OnboardingActivityInjector, PreviewActivityInjector, PlayerActivityInjector,
        GalleryActivityInjector, HistoryActivityInjector, DownloadsActivityInjector, ViewerActivityInjector,
        PermissionActivityInjector, SavedActivityInjector, AboutActivityInjector, FeedbackActivityInjector,
        WebActivityInjector, ActivityScope,
        FragmentBuilderEntryPoint,
        GeneratedMarker, BaseComponent, ActivityEntryPoint, FactoryEntryPoint, ComponentHolder, MarkerInterface,
        MessageDetailComponent, MessageRecoveryComponent, PremiumComponent, PrivacyPolicyComponent,
        FeedbackComponent, AppLanguageComponent, FullScreenComponent, TutorialComponent,
        DirectMessageActivityInjector, PhotoMarkerInterface, WebViewMarker {
    /**
     * The retained component this activity component was created from;
     * createViewModelFactoryBundle passes it on to each new ModelComponentBuilder.
     */
    public final RetainedComponent retainedComponent;
    public final AppContainer appContainer;
    /**
     * The host activity. The handle and activity fields hold the same reference, and the dialog
     * helper, the language adapter and ActivityComponent.createPermissionHelper are all built with
     * it.
     */
    public final appcompat.HostActivity _handle;
    public final AppComponent selfComponent;
    /**
     * These indexes belong to this component and are separate from the container's providers of
     * the same number. provider0 is cast to MainBinding and provider9 to SplashBinding, whereas
     * appContainer.provider9 is cast to the Glide RequestManager.
     */
    public final InstanceProvider provider0;
    public final InstanceProvider provider1;
    public final InstanceProvider provider2;
    public final InstanceProvider provider3;
    public final InstanceProvider provider4;
    public final InstanceProvider provider5;
    public final InstanceProvider provider6;
    public final InstanceProvider provider7;
    public final InstanceProvider provider8;
    public final InstanceProvider provider9;
    public final InstanceProvider provider10;
    public final InstanceProvider provider11;
    public final InstanceProvider provider12;

    // The same values under the names their users read.
    public final appcompat.HostActivity handle;
    public final appcompat.HostActivity activity;
    public final AppContainer singletonComponent;
    public final InstanceProvider mainBindingProvider;
    public final InstanceProvider appLanguageBindingProvider;
    public final InstanceProvider appTutorialBindingProvider;
    public final InstanceProvider videoPlayerBinding;
    public final InstanceProvider feedbackBindingProvider;
    public final InstanceProvider fullScreenBindingProvider;
    public final InstanceProvider premiumBinding;
    public final InstanceProvider privacyBinding;
    public final InstanceProvider settingBindingProvider;
    public final InstanceProvider splashBindingProvider;
    public final InstanceProvider swipeablePhotosBindingProvider;
    public final InstanceProvider folderBindingProvider;
    public final InstanceProvider webViewBindingProvider;

    /**
     * The alias block has to come after the provider block, because it reads provider0 through
     * provider12, which stay unassigned until then.
     */
    public AppComponent(AppContainer appContainer, RetainedComponent retainedComponent, appcompat.HostActivity handle) {
        this.selfComponent = this;
        this.appContainer = appContainer;
        this.retainedComponent = retainedComponent;
        this._handle = handle;
        this.handle = this.activity = handle;
        this.singletonComponent = appContainer;
        // Provider n wraps a SwitchingProvider built with this component, index n (0 to 12) and 0
        // as the third argument, so each field number and its index must stay in step.
        this.provider0 =
                ProviderCache.of(new SwitchingProvider(this, 0, 0));
        this.provider1 =
                ProviderCache.of(new SwitchingProvider(this, 1, 0));
        this.provider2 =
                ProviderCache.of(new SwitchingProvider(this, 2, 0));
        this.provider3 =
                ProviderCache.of(new SwitchingProvider(this, 3, 0));
        this.provider4 =
                ProviderCache.of(new SwitchingProvider(this, 4, 0));
        this.provider5 =
                ProviderCache.of(new SwitchingProvider(this, 5, 0));
        this.provider6 =
                ProviderCache.of(new SwitchingProvider(this, 6, 0));
        this.provider7 =
                ProviderCache.of(new SwitchingProvider(this, 7, 0));
        this.provider8 =
                ProviderCache.of(new SwitchingProvider(this, 8, 0));
        this.provider9 =
                ProviderCache.of(new SwitchingProvider(this, 9, 0));
        this.provider10 =
                ProviderCache.of(new SwitchingProvider(this, 10, 0));
        this.provider11 =
                ProviderCache.of(new SwitchingProvider(this, 11, 0));
        this.provider12 =
                ProviderCache.of(new SwitchingProvider(this, 12, 0));
        // Each named field is a second name for a numbered provider: mainBindingProvider is
        // provider0, splashBindingProvider is provider9, and so on. Either name returns the same
        // provider object.
        this.mainBindingProvider = provider0;
        this.appLanguageBindingProvider = provider1;
        this.appTutorialBindingProvider = provider2;
        this.videoPlayerBinding = provider3;
        this.feedbackBindingProvider = provider4;
        this.fullScreenBindingProvider = provider5;
        this.premiumBinding = provider6;
        this.privacyBinding = provider7;
        this.settingBindingProvider = provider8;
        this.splashBindingProvider = provider9;
        this.swipeablePhotosBindingProvider = provider10;
        this.folderBindingProvider = provider11;
        this.webViewBindingProvider = provider12;
    }

    /**
     * The component of one fragment of this activity.
     */
    @Override
    public final ActivityComponent fragmentComponent(Fragment fragment) {
        // Each call builds a new ActivityComponent over the shared container and this activity
        // component, so all fragments of one activity reach the same per-activity providers
        // through it.
        return new ActivityComponent(appContainer, this);
    }

    // The interstitial ads config under the names the screens use.
    public final AdsConfig activityHelper() {
        // This name and the other three interstitial names all build a new AdsConfig on every
        // call, so two calls never return the same object.
        return createAdsConfig();
    }

    public final AdsConfig addSingleInterRequestConfig() {
        return createAdsConfig();
    }

    public final AdsConfig provideInterRequestConfig() {
        return createAdsConfig();
    }

    public final AdsConfig adRequestConfig() {
        return createAdsConfig();
    }

    // The native ads config under the names the screens use.
    public final AdsConfig activityLoader() {
        // The native names go through createAdsConfigCopy, which fills its new AdsConfig exactly
        // as createAdsConfig does.
        return createAdsConfigCopy();
    }

    public final AdsConfig addSingleNativeRequestConfig() {
        return createAdsConfigCopy();
    }

    public final AdsConfig provideAdRequestConfig() {
        return createAdsConfigCopy();
    }

    // The dialog helper under the names the screens use.
    public final DialogUtils activityController() {
        // Every dialog-helper name yields a new DialogUtils on each call.
        return createDialogUtils();
    }

    public final DialogUtils dialogUtils() {
        return createDialogUtils();
    }

    public final DialogUtils provideDialogUtils() {
        return createDialogUtils();
    }

    public final adapters.LanguageAdapter languageAdapter() {
        // The cast holds because createLanguageListAdapter constructs an adapters.LanguageAdapter
        // and only returns it under the LanguageListAdapter type.
        return (adapters.LanguageAdapter) createLanguageListAdapter();
    }

    @Override
    public final ModelFactoryBundle viewModelFactoryParts() {
        // Both view-model factory names build a new ModelFactoryBundle, with its own new
        // ModelComponentBuilder, on each call.
        return createViewModelFactoryBundle();
    }

    public final ModelFactoryBundle viewModelFactoryParams() {
        return createViewModelFactoryBundle();
    }

    /**
     * Fills the fields every screen's base has, in the order the screens' own injectors use.
     */
    public final void injectBaseActivity(BaseActivity activity) {
        // The two ads configs are separate new objects filled from the same container providers.
        // The remaining fields get whatever the container's providers 2, 3, 5 and 6 return.
        activity.addSingleInterRequestConfig = createAdsConfig();
        activity.consentManager = (consent.ConsentManager) appContainer.provider5.get();
        activity.adRequestConfig = createAdsConfigCopy();
        activity.dialogUtils = createDialogUtils();
        activity.prefRepository = (prefs.AppPreferences) appContainer.provider2.get();
        activity.internetController = (NetworkChecker) appContainer.provider3.get();
        activity.interstitialNewController = (app.ads.interstitial.InterstitialAdManager) appContainer.provider6.get();
    }

    /**
     * SplashActivity's injector: its initUi() calls this once.
     */
    public final void injectSplashActivity(SplashActivity activity) {
        // Base fields are filled first, then the splash-specific ones. provider9 here is this
        // component's SplashBinding provider, while appContainer.provider9 two lines below is cast
        // to the Glide RequestManager; the two components number their providers independently.
        injectBaseActivity(activity);
        activity.setBinding((SplashBinding) provider9.get());
        activity.setProductsPurchaseHelper((ProductsPurchaseHelper) appContainer.provider7.get());
        activity.setRequestManager((RequestManager) appContainer.provider9.get());
    }

    /**
     * MainActivity's injector: its initUi() calls this once.
     */
    public final void injectMainActivity(MainActivity activity) {
        injectBaseActivity(activity);
        // provider0 is this component's MainBinding provider. The container's provider6 already
        // filled interstitialNewController in injectBaseActivity, so both fields are fed by the
        // same provider.
        activity.setBinding((MainBinding) provider0.get());
        activity.setInterstitialAdManager((app.ads.interstitial.InterstitialAdManager) appContainer.provider6.get());
    }

    /**
     * Creates an AdsConfig with its preferences, network controller and consent manager assigned.
     *
     * @return an AdsConfig with pref, internetController and googleMobileAdsConsentManager set
     */
    public final AdsConfig createAdsConfig() {
        // Reads the container's provider2 (preferences), provider3 (network checker) and provider5
        // (consent manager).
        AppContainer container = appContainer;
        AppPreferences pref = (AppPreferences) container.provider2.get();
        NetworkChecker internetController = (NetworkChecker) container.provider3.get();
        ConsentManager consentManager = (ConsentManager) container.provider5.get();
        // All three dependencies are fetched first and assigned only after construction, so
        // AdsConfig's constructor runs with these fields still unset.
        AdsConfig instance = new AdsConfig();
        instance.pref = pref;
        instance.internetController = internetController;
        instance.googleMobileAdsConsentManager = consentManager;
        return instance;
    }

    /**
     * Constructs an ads configuration populated with required dependencies.
     *
     * @return an AdsConfig instance with pref, internetController, and googleMobileAdsConsentManager set
     */
    public final AdsConfig createAdsConfigCopy() {
        // Does the same work field for field as createAdsConfig: providers 2, 3 and 5, a new
        // AdsConfig, then three assignments. A change to one method does not reach the other.
        AppContainer container = appContainer;
        AppPreferences pref = (AppPreferences) container.provider2.get();
        NetworkChecker internetController = (NetworkChecker) container.provider3.get();
        ConsentManager consentManager = (ConsentManager) container.provider5.get();
        AdsConfig instance = new AdsConfig();
        instance.pref = pref;
        instance.internetController = internetController;
        instance.googleMobileAdsConsentManager = consentManager;
        return instance;
    }

    /**
     * Builds the dialog helper for the host activity and the preferences from the app container.
     *
     * @return a dialog helper configured with this component's activity and AppPreferences
     */
    public final DialogUtils createDialogUtils() {
        // The preferences come from the container's provider2, the same source the ads configs and
        // injectBaseActivity read.
        AppPreferences prefRepository = (AppPreferences) appContainer.provider2.get();
        // Each call returns a new helper bound to this component's activity and the preferences
        // from provider2.
        return new DialogUtils(18, _handle, prefRepository);
    }

    /**
     * Creates the factory bundle that marks the view model classes GAGViewModel, MessageViewModel and
     * TrendVideoViewModel as available.
     *
     * @return a factory bundle backed by a builder for the view model component
     */
    public final ModelFactoryBundle createViewModelFactoryBundle() {
        // The six slots hold three pairs: a view model's class name at an even index, followed by
        // its flag at the next odd index. For example, slot 2 holds MessageViewModel's name and
        // slot 3 its flag.
        Object[] keysAndValues = new Object[6];
        keysAndValues[0] = GAGViewModel.class.getName();
        // One Boolean.TRUE instance serves as the value of all three pairs.
        Boolean enabled = Boolean.TRUE;
        keysAndValues[1] = enabled;
        keysAndValues[2] = MessageViewModel.class.getName();
        keysAndValues[3] = enabled;
        keysAndValues[4] = TrendVideoViewModel.class.getName();
        keysAndValues[5] = enabled;
        // The 3 equals the number of pairs in the array. The keys are the same class names
        // ProviderGroup.viewModelMap uses for its providers, so both places name the same three
        // view models.
        PairArrayMap keyMap = PairArrayMap.create(3, keysAndValues, null);
        TaggedValue taggedKeys = new TaggedValue(1, keyMap);
        // A new builder over the container and this activity's retained component is created for
        // every bundle.
        ModelComponentBuilder builder = new ModelComponentBuilder(appContainer, retainedComponent);
        return new ModelFactoryBundle(taggedKeys, builder, 4, false);
    }

    /**
     * Constructs a configured LanguageListAdapter instance with injected dependencies.
     *
     * @return a new LanguageListAdapter initialized with dependencies from the application container
     */
    public final LanguageListAdapter createLanguageListAdapter() {
        AppPreferences prefRepository = (AppPreferences) appContainer.provider2.get();
        // The diff callback is the shared INSTANCE, so every adapter built here uses the same one.
        ItemDiffCallback diffCallback = ItemDiffCallback.INSTANCE;
        LanguageListAdapter adapter = new adapters.LanguageAdapter(diffCallback);
        // context and prefRepository are set after construction, so the adapter's constructor runs
        // without them. selectedTitle starts empty.
        adapter.context = _handle;
        adapter.prefRepository = prefRepository;
        adapter.selectedTitle = "";
        return adapter;
    }
}
