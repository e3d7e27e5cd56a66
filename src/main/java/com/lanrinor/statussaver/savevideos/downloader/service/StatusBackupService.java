/*
 * Runs a background service that watches two status folders for new files and keeps running while
 * a single preference is on. onCreate fills the preferences and helper fields from the lazily
 * built component, once. onStartCommand acts on the intent's action: start posts the foreground
 * notification, picks each folder (scoped media path if it exists, else the legacy one), creates
 * each watcher on the helper only if absent and starts both; stop shuts the watchers and the
 * service down when the preference is off. The watchers live on the shared helper, so repeated
 * start commands reuse them. onTaskRemoved sends the start action again while the preference is
 * on.
 */
package com.lanrinor.statussaver.savevideos.downloader.service;

import B7.ServiceComponentManager;

import D7.ComponentManager;

import prefs.AppPreferences;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.FileObserver;
import android.os.IBinder;
import android.util.Log;

import b8.Intrinsics;

import androidx.core.app.ServiceCompat;

import compat.ForegroundServiceCompat;

import app.di.factory.AppContainer;
import app.di.factory.ServiceComponent;

import app.notification.FileWatcher;
import app.notification.NotificationHelper;
import observer.StatusBackupServiceInjector;

import app.status.StorageUtilsKt;

import java.io.File;

import util.PathUtils;

public final class StatusBackupService extends Service implements ComponentManager {
    /**
     * Null until onCreate assigns it.
     */
    public AppPreferences preferences;
    /**
     * Null until onCreate assigns it; getObserverManager guards reads of it.
     */
    public NotificationHelper observerManager;

    /**
     * Volatile so the double-checked lock in a() never hands out a half-built manager when two
     * threads race.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards the one-time field injection in onCreate.
     */
    public boolean created = false;

    /**
     * Throws on a null field (the final throw null) instead of returning null, so calls before
     * onCreate fail at once.
     */
    public NotificationHelper getObserverManager() {
        NotificationHelper notificationHelper = observerManager;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        Intrinsics.i("fileObserverSingleton");
        throw null;
    }

    /**
     * Builds the component manager on first call only, then returns its generated component, which
     * onCreate casts to reach the singleton container.
     */
    @Override
    public Object a() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate and only on the first call.
        if (!created) {
            created = true;
            AppContainer container = ((ServiceComponent) (StatusBackupServiceInjector) a()).singletonComponent;
            this.preferences = (AppPreferences) container.preferencesProvider.get();
            this.observerManager = (NotificationHelper) container.notificationHelperProvider.get();
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("NotificationService", "Service onStartCommand with intent: " + intent);

        // A sticky restart delivers a null intent. With the setting on it starts the watchers
        // again; otherwise it skips both branches and returns START_STICKY.
        String action = intent != null ? intent.getAction() : preferences.isEnabled() ? "ACTION_START_OBSERVERS" : null;

        // A null action falls through to the final START_STICKY with nothing changed.
        if (action != null) {
            switch (action) {
                case "ACTION_START_OBSERVERS": {
                    // The notification is posted before any folder work, so the service is in the
                    // foreground first; below API 34 it uses notification id 1234.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ForegroundServiceCompat.startForeground(this, getObserverManager().buildNotification());
                    } else {
                        startForeground(1234, getObserverManager().buildNotification());
                    }
                    NotificationHelper observerManager = getObserverManager();
                    Context context = observerManager.context;
                    Log.d("NotificationService", "Setting up file observers");
                    String rootPath = StorageUtilsKt.rootPath;
                    // Prefer the scoped media folder, fall back to the legacy location
                    String whatsAppPath = PathUtils.join(rootPath, "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
                    // Example: if rootPath plus the scoped media path exists it is used, otherwise
                    // the legacy path under rootPath is taken without checking that it exists.
                    String whatsAppDir = !new File(whatsAppPath).exists() ? PathUtils.join(rootPath, "/WhatsApp/Media/.Statuses/") : whatsAppPath;
                    String businessPath = PathUtils.join(rootPath, "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/");
                    String businessDir = !new File(businessPath).exists() ? PathUtils.join(rootPath, "/WhatsApp Business/Media/.Statuses/") : businessPath;
                    // Created only when absent, so the folder picked on the first start stays
                    // fixed for later starts; the last argument is false here and true for the
                    // business watcher.
                    if (observerManager.whatsAppObserver == null) {
                        observerManager.whatsAppObserver = new FileWatcher(context, observerManager.preferences, observerManager.statusHandler, observerManager.notificationManager, whatsAppDir, false);
                    }
                    if (observerManager.businessObserver == null) {
                        observerManager.businessObserver = new FileWatcher(context, observerManager.preferences, observerManager.statusHandler, observerManager.notificationManager, businessDir, true);
                    }
                    FileObserver whatsAppObserver = observerManager.whatsAppObserver;
                    if (whatsAppObserver != null) {
                        whatsAppObserver.startWatching();
                    }
                    FileObserver businessObserver = observerManager.businessObserver;
                    if (businessObserver != null) {
                        businessObserver.startWatching();
                    }
                    Log.d("NotificationService", "File observers started");
                    return START_STICKY;
                }
                // Cancels notification 5678 when the helper's preferences show the setting is off.
                case "ACTION_STOP_OBSERVERS": {
                    NotificationHelper helper = getObserverManager();
                    if (!helper.preferences.isEnabled()) {
                        helper.notificationManager.cancel(5678);
                    }

                    AppPreferences appPreferences = preferences;
                    if (appPreferences == null) {
                        Intrinsics.i("mySharePreference");
                        throw null;
                    }
                    // With the setting still on this case breaks out, leaving the watchers running
                    // and returning START_STICKY.
                    if (!appPreferences.isEnabled()) {
                        Log.d("NotificationService", "Stopping service as both flags are disabled");
                        NotificationHelper observerManager = getObserverManager();
                        FileObserver whatsAppObserver = observerManager.whatsAppObserver;
                        if (whatsAppObserver != null) {
                            whatsAppObserver.stopWatching();
                        }
                        FileObserver businessObserver = observerManager.businessObserver;
                        if (businessObserver != null) {
                            businessObserver.stopWatching();
                        }

                        // Both branches remove the foreground notification along with leaving the
                        // foreground state.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
                        } else {
                            stopForeground(true);
                        }
                        stopSelf();
                        // START_STICKY is returned even here, right after stopSelf.
                        return START_STICKY;
                    }
                    break;
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        AppPreferences appPreferences = preferences;
        if (appPreferences == null) {
            Intrinsics.i("mySharePreference");
            throw null;
        }
        if (appPreferences.isEnabled()) {
            Intent broadcastIntent = new Intent(getApplicationContext(), StatusBackupService.class);
            broadcastIntent.setAction("ACTION_START_OBSERVERS");
            getApplicationContext().startService(broadcastIntent);
        }
    }


    /**
     * Binding is not supported; the service is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
