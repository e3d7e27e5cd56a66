package com.lanrinor.statussaver.savevideos.downloader.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.lanrinor.statussaver.savevideos.downloader.ads.openAd.AppOpenManager;

import app.di.factory.AdsInitContinuation;
import app.di.factory.AppContainer;
import app.di.factory.ComponentHolder;
import com.lanrinor.statussaver.savevideos.downloader.ui.service.notifications.NotificationWorker;
import app.tasks.AppModule;
import components.GeneratedComponentManager;
import kotlinx.coroutines.CoroutineScope;
import network.InternetController;
import prefs.AppPreferences;
import prefs.PrefHelper;
import scopes.Builders;

/**
 * The app's Application: it owns the one AppContainer every screen, fragment and service is
 * injected from, keeps track of the activity in front (for the app-open ad), applies the chosen
 * theme and starts the ad SDK once consent allows it. WorkManager makes its workers through the
 * container, so NotificationWorker gets its service handler.
 */
public class BaseApplication extends Application implements GeneratedComponentManager, Configuration.Provider {
    /** The running application, for code that has no context at hand. */
    public static Context appContext;

    /**
     * Volatile, so a thread that sees it as non-null also sees the fully built container, which
     * the double-checked lock relies on.
     */
    public volatile AppContainer component;
    public final Object componentLock = new Object();

    public AppPreferences pref;
    public AppOpenManager appOpenManager;
    /** The activity last started or resumed; null once it is destroyed. */
    public Activity currentActivity;
    /** Set when the ad SDK has been initialized. */
    public volatile boolean isReady;
    /** Set once MainActivity has added the app-open observer for this process. */
    public boolean isAppOpenRegistered;
    /** Set once the stored theme has been applied; cleared when the user changes it. */
    public boolean nightModeApplied;

    /**
     * The application-wide container, built on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read skips the lock once the container exists, and the
        // second read under the lock stops two threads that both saw null from building two
        // containers.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new AppContainer(new AppModule(this));
                }
            }
        }
        return component;
    }

    public final AppContainer getAppContainer() {
        return (AppContainer) generatedComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the container is touched, so appContext is already set for everything
        // onCreate reaches afterwards.
        appContext = this;
        AppContainer container = getAppContainer();
        // provider2 is cast to AppPreferences here and to PrefHelper below, so the object it
        // yields has to be both or a cast throws.
        pref = (AppPreferences) container.provider2.get();
        appOpenManager = new AppOpenManager((PrefHelper) container.provider2.get(),
                (InternetController) container.provider3.get());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Updated on start as well as on resume, so an activity counts as current as soon
                // as it becomes visible.
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still the recorded one, so destroying
                // an older activity after a newer one started leaves the newer one recorded.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters params) {
                // Only NotificationWorker is built through the container's factory from provider0.
                // Returning null for any other class lets WorkManager fall back to creating that
                // worker by reflection.
                if (NotificationWorker.class.getName().equals(workerClassName)) {
                    return ((ComponentHolder) getAppContainer().provider0.get()).create(context, params);
                }
                return null;
            }
        }).build();
    }

    /**
     * Applies the stored light or dark choice (darkModeCheck), once until the choice changes.
     */
    public final void applyTheme() {
        // After the first call, this returns at once until nightModeApplied is cleared again.
        if (nightModeApplied) {
            return;
        }
        applyNightMode();
    }

    public final void applyNightMode() {
        // A missing preference means light mode.
        boolean dark = pref.prefs.getBoolean("darkModeCheck", false);
        // Changing the default night mode can make AppCompat recreate activities that are already
        // running.
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        nightModeApplied = true;
    }

    /**
     * Starts the ad SDK in the background when ads may be requested.
     */
    public final void initializeSdks(boolean canRequestAds) {
        // Uses the scope the container provides as provider8 and returns at once; canRequestAds
        // and this application go to AdsInitContinuation, which is the coroutine body.
        CoroutineScope scope = (CoroutineScope) getAppContainer().provider8.get();
        Builders.launch(scope, null, 0, new AdsInitContinuation(canRequestAds, this, null), 3);
    }
}
