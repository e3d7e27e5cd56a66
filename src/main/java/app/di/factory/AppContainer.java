/*
 * Application-wide container, built from an AppModule. It owns the singleton-level providers that
 * the activity, fragment, service and view-model components read by field number. The constructor
 * wires providers 0 to 30, then exposes each one under one or more descriptive alias fields, so
 * code using provider2 and code using appPreferences reach the same provider. A few providers are
 * plain lambdas that create a new object on each get(). retainedComponent() and serviceComponent()
 * hand out child components that keep a reference back to this container.
 */
package app.di.factory;

import app.entry.SingletonEntryPoint;
import app.generated.GeneratedMarker;
import app.inject.InstanceProvider;
import app.inject.SingleInstanceProvider;
import app.managers.RetainedBuilderEntryPoint;
import app.managers.ServiceBuilderEntryPoint;
import app.tasks.AppModule;
import component.BaseComponent;
import helpers.InternetController;
import helpers.StatusRepository;
import android.app.NotificationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.lanrinor.statussaver.savevideos.downloader.db.AppDataBase;
import consent.GoogleMobileAdsConsentManager;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import prefs.AppPreferences;
import remote.SharingApi;
import retrofit2.Retrofit;

import com.google.android.gms.internal.ads.NB;

public final class AppContainer implements AppInjector, SingletonEntryPoint,
        RetainedBuilderEntryPoint, ServiceBuilderEntryPoint,
        GeneratedMarker, BaseComponent, entrypoint.EntryPointHolder, entrypoint.ComponentProvider,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The same module object the notification controller and service handler lambdas capture; they
     * read its context at each get().
     */
    public final AppModule appModule;

    public final AppContainer self;
    /**
     * Other components refer to these providers by number, not by alias name. For example,
     * AppComponent reads provider2 for AppPreferences and provider9 for the Glide RequestManager.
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
    public final InstanceProvider provider13;
    public final InstanceProvider provider14;
    public final InstanceProvider provider15;
    public final InstanceProvider provider16;
    public final InstanceProvider provider17;
    public final InstanceProvider provider18;
    public final InstanceProvider provider19;
    public final InstanceProvider provider20;
    public final InstanceProvider provider21;
    public final InstanceProvider provider22;
    public final InstanceProvider provider23;
    public final InstanceProvider provider24;
    public final InstanceProvider provider25;
    public final InstanceProvider provider26;
    public final InstanceProvider provider27;
    public final InstanceProvider provider28;
    public final InstanceProvider provider29;
    public final InstanceProvider provider30;

    // The providers under the names their users read (one provider, several names).
    public final InstanceProvider<CacheDataSource.Factory> cacheDataSourceFactory;
    public final InstanceProvider<AppPreferences> appPreferences;
    /**
     * Each alias list shares one provider. The typed aliases are given raw providers, so their
     * type argument is not checked on assignment, and a mismatch would surface only where a get()
     * result is used.
     */
    public final InstanceProvider appPreferencesProvider, prefRepository, prefRepositoryProvider, preferencesProvider,
            appSettingsProvider, settingsRepositoryProvider;
    public final InstanceProvider<InternetController> networkChecker;
    public final InstanceProvider networkCheckerProvider, internetControllerProvider;
    public final InstanceProvider<ConnectivityManager> connectivityManager;
    public final InstanceProvider<GoogleMobileAdsConsentManager> consentManager;
    public final InstanceProvider consentManagerProvider, billingManagerProvider;
    public final InstanceProvider interstitialAdManager, interstitialAdManagerProvider, interstitialManagerProvider,
            interstitialNewControllerProvider, adsManagerProvider;
    public final InstanceProvider productsPurchaseHelperProvider, purchaseHelperProvider;
    public final InstanceProvider<CoroutineScope> scope;
    public final InstanceProvider coroutineScope, coroutineScopeProvider, ioScopeProvider, scopeProvider,
            videoRepositoryProvider;
    public final InstanceProvider glideProvider, requestManagerProvider;
    public final InstanceProvider audioFocusHandlerProvider;
    public final InstanceProvider<AudioManager> audioManager;
    public final InstanceProvider<StatusRepository> statusRepository;
    public final InstanceProvider statusRepositoryProvider, statusFileManagerProvider, fileManagerProvider,
            playbackHelperProvider;
    public final InstanceProvider<CoroutineDispatcher> dispatcher;
    public final InstanceProvider mainDispatcher, mainDispatcherProvider, coroutineDispatcherProvider,
            eventLoggerProvider;
    public final InstanceProvider serviceHandlerProvider, singletonDependencyProvider;
    public final InstanceProvider dataStoreManager;
    public final InstanceProvider notificationHelperProvider, fileObserverProvider, notificationControllerProvider;
    public final InstanceProvider<NotificationManager> notificationManager;
    public final InstanceProvider adsCoordinatorProvider, adsConfigProvider, settingsFactory, sessionManagerProvider,
            helper;
    public final InstanceProvider downloadManagerProvider;
    public final InstanceProvider defaultMediaSourceFactoryProvider;
    public final InstanceProvider progressiveMediaSourceFactoryProvider;
    public final InstanceProvider<Retrofit.Builder> retrofit;
    public final InstanceProvider notificationHandlerProvider;
    public final InstanceProvider<AppDataBase> appDb;
    public final InstanceProvider notificationStoreProvider;
    public final InstanceProvider<SharingApi> sharingApi;
    public final InstanceProvider<Retrofit.Builder> retrofitSecondary;
    /** Not cached: each player gets its own track selector. */
    public final InstanceProvider defaultTrackSelectorProvider;

    public AppContainer(AppModule appModule) {
        this.self = this;
        this.appModule = appModule;
        // Every numbered provider except provider0 comes from NB.i, called with this container and
        // that provider's own number.
        this.provider1 = NB.i(this, 1);
        // provider0 alone is assembled by hand. It is a SwitchingProvider for index 0 with third
        // argument 1 (AppComponent passes 0), set as the source of a SingleInstanceProvider whose
        // instance starts as SingleInstanceProvider.EMPTY.
        SwitchingProvider switchingProvider = new SwitchingProvider(this, 0, 1);
        SingleInstanceProvider singleProvider = new SingleInstanceProvider();
        singleProvider.instance = SingleInstanceProvider.EMPTY;
        singleProvider.source = switchingProvider;
        this.provider0 = singleProvider;
        this.provider2 = NB.i(this, 2);
        this.provider4 = NB.i(this, 4);
        this.provider3 = NB.i(this, 3);
        this.provider5 = NB.i(this, 5);
        this.provider6 = NB.i(this, 6);
        this.provider8 = NB.i(this, 8);
        this.provider7 = NB.i(this, 7);
        this.provider9 = NB.i(this, 9);
        this.provider11 = NB.i(this, 11);
        this.provider10 = NB.i(this, 10);
        this.provider13 = NB.i(this, 13);
        this.provider12 = NB.i(this, 12);
        this.provider14 = NB.i(this, 14);
        this.provider15 = NB.i(this, 15);
        this.provider16 = NB.i(this, 16);
        this.provider18 = NB.i(this, 18);
        this.provider17 = NB.i(this, 17);
        this.provider19 = NB.i(this, 19);
        this.provider20 = NB.i(this, 20);
        this.provider21 = NB.i(this, 21);
        this.provider22 = NB.i(this, 22);
        this.provider24 = NB.i(this, 24);
        this.provider23 = NB.i(this, 23);
        this.provider26 = NB.i(this, 26);
        this.provider25 = NB.i(this, 25);
        this.provider27 = NB.i(this, 27);
        this.provider30 = NB.i(this, 30);
        this.provider29 = NB.i(this, 29);
        this.provider28 = NB.i(this, 28);

        // The alias block must follow the numbered block, because it copies provider fields that
        // stay unassigned until then. A chained assignment gives every name in the chain the same
        // provider; for example, prefRepository and settingsRepositoryProvider are both provider2.
        this.cacheDataSourceFactory = provider1;
        this.appPreferences = appPreferencesProvider = prefRepository = prefRepositoryProvider = preferencesProvider =
                appSettingsProvider = settingsRepositoryProvider = provider2;
        this.networkChecker = networkCheckerProvider = internetControllerProvider = provider3;
        this.connectivityManager = provider4;
        this.consentManager = consentManagerProvider = billingManagerProvider = provider5;
        this.interstitialAdManager = interstitialAdManagerProvider = interstitialManagerProvider =
                interstitialNewControllerProvider = adsManagerProvider = provider6;
        this.productsPurchaseHelperProvider = purchaseHelperProvider = provider7;
        this.scope = coroutineScope = coroutineScopeProvider = ioScopeProvider = scopeProvider =
                videoRepositoryProvider = provider8;
        this.glideProvider = requestManagerProvider = provider9;
        this.audioFocusHandlerProvider = provider10;
        this.audioManager = provider11;
        this.statusRepository = statusRepositoryProvider = statusFileManagerProvider = fileManagerProvider =
                playbackHelperProvider = provider12;
        this.dispatcher = mainDispatcher = mainDispatcherProvider = coroutineDispatcherProvider =
                eventLoggerProvider = provider13;
        singletonDependencyProvider = provider14;
        this.dataStoreManager = provider15;
        this.notificationHelperProvider = fileObserverProvider = provider17;
        // This is a lambda, not a numbered provider: each get() builds a new
        // NotificationController from appModule.context, read at call time.
        InstanceProvider notificationController = () -> new controllers.NotificationController(appModule.context);
        this.notificationControllerProvider = notificationController;
        // Each get() builds a new ServiceHandler and, through the lambda above, a new
        // NotificationController for it, so two handlers never share a controller.
        this.serviceHandlerProvider = () -> new statuswatch.ServiceHandler(appModule.context, (controllers.NotificationController) notificationController.get());
        this.notificationManager = provider18;
        // Five names share provider19. InjectableFragment and InjectableDialogFragment read it by
        // number and cast it to AdManager.
        this.adsCoordinatorProvider = adsConfigProvider = settingsFactory = sessionManagerProvider = helper = provider19;
        this.downloadManagerProvider = provider20;
        this.defaultMediaSourceFactoryProvider = provider21;
        this.progressiveMediaSourceFactoryProvider = provider22;
        this.retrofit = provider24;
        this.notificationHandlerProvider = provider25;
        this.appDb = provider26;
        this.notificationStoreProvider = provider27;
        // provider23 and provider28 have no alias here. ServiceProvider reads them by number, as
        // it does provider25 and provider27, to build its view models.
        this.sharingApi = provider29;
        this.retrofitSecondary = provider30;
        // Index 31 is past the numbered fields, so this SwitchingProvider has no field of its own;
        // the lambda forwards each get() straight to it with no wrapper in between.
        final SwitchingProvider<Object> trackSelector = new SwitchingProvider<Object>(this, 31, 1);
        this.defaultTrackSelectorProvider = () -> trackSelector.get();
    }

    /**
     * The retained component of one activity; ActivityComponentHolder keeps it in a ViewModel.
     */
    @Override
    public final RetainedComponent retainedComponent() {
        // Each call builds a new RetainedComponent over this container. Nothing here keeps it, so
        // repeated calls never return the same instance.
        return new RetainedComponent(this);
    }

    @Override
    public final ServiceComponent serviceComponent() {
        // Each call builds a new ServiceComponent that only carries this container for the service
        // injectors.
        return new ServiceComponent(this);
    }

    /** Hilt's fragment getContext() flag: no module sets it, so the library's default holds. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet() returns a shared immutable set, so callers cannot add to it.
        return java.util.Collections.emptySet();
    }
}
