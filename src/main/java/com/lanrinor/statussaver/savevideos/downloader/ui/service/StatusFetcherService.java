/*
 * Foreground service that watches two .Statuses media folders under external storage and posts a
 * "new status" notification when a file is created in one. onCreate first injects the
 * NotificationController, then builds the ongoing notification with a Stop action aimed at
 * StopServiceBroadcast and calls startForeground with it. Only after that does it create and start
 * one observer per folder, and the observers report back through the static onStatusEvent.
 * onDestroy stops both observers and calls shutdown(false), which cancels the ongoing notification
 * and leaves foreground state.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ServiceCompat;

import com.lanrinor.statussaver.savevideos.downloader.R;
import com.lanrinor.statussaver.savevideos.downloader.ui.service.reciever.StopServiceBroadcast;

import components.ComponentHolder;

import controllers.NotificationController;

import B7.ServiceComponentManager;

import app.di.factory.ServiceComponent;
import app.di.factory.AppContainer;

import java.io.File;
import java.util.ArrayList;

import notifybuilder.NotificationAction;
import notifybuilder.NotificationBuilder;

import statuswatch.LegacyStatusFileObserver;
import statuswatch.StatusFetcherServiceInjector;
import statuswatch.StatusFileObserver;

import text.Strings;

public final class StatusFetcherService extends Service implements ComponentHolder {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created lazily under lock by generatedComponent; it is volatile so the double-checked read
     * sees a fully built instance.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public NotificationController notificationController;

    /**
     * Set by inject so the dependency lookup happens once per instance.
     */
    public boolean injected = false;
    /**
     * Both observers stay null if the foreground notification could not be built; later code
     * null-checks them.
     */
    public FileObserver businessObserver;
    public FileObserver whatsAppObserver;

    /** Handles an event reported by one of the status folder observers. */
    public static final void onStatusEvent(StatusFetcherService service, int event, boolean eventFlag) {
        // 0x100 is FileObserver.CREATE, 0x80 is FileObserver.MOVED_TO
        if ((event & 0x100) != 0) {
            // eventFlag is only logged; the notification posted below is the same whichever folder
            // reported.
            Log.d("API", "isReceiveEvent  FileObserver.CREATE and event: " + eventFlag);
            NotificationController controller = service.notificationController;
            Context context = controller.context;
            NotificationBuilder builder = controller.statusBuilder;
            try {
                // The controller's statusBuilder is shared, so each event rewrites its icon, texts
                // and priority before building.
                builder.notification.icon = R.drawable.ic_status_notification;
                builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.status_saver));
                builder.contentText = NotificationBuilder.limitLength(context.getString(R.string.new_status_available));
                builder.priority = 1;
                Notification notification = builder.build();
                if (notification != null) {
                    // Id 98 keeps the status alert separate from the ongoing service notification
                    // with id 99, and repeated events replace the same alert rather than stacking.
                    controller.notificationManager.notify(98, notification);
                }
            } catch (Exception ignored) {
                // Ignored
            }
        } else if ((event & 0x80) != 0) {
            Log.d("API", "isReceiveEvent: FileObserver.MOVED_TO $");
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            AppContainer component =
                    ((ServiceComponent) (StatusFetcherServiceInjector) generatedComponent()).singletonComponent;
            notificationController = (NotificationController) component.notificationControllerProvider.get();
            // Creates the remaining injected dependencies
            component.scopeProvider.get();
            component.appSettingsProvider.get();
        }
        // super.onCreate runs on every call to inject, even when injection was already done.
        super.onCreate();
    }

    /**
     * When true, the service is stopped through both stopSelf and stopService with an explicit
     * intent. When false, only notification 99 and foreground state are removed, without stopping
     * the service.
     */
    public final void shutdown(boolean killSignal) {
        if (killSignal) {
            stopSelf();
            stopService(new Intent(this, StatusFetcherService.class));
        } else {
            try {
                NotificationController notificationController = this.notificationController;
                // getClass throws NullPointerException on a null controller, which the catch
                // absorbs, so shutdown still goes on to leave foreground.
                notificationController.getClass();
                notificationController.notificationManager.cancel(99);
            } catch (Exception ignored) {
                // Ignored
            }

            try {
                // API 26 and up goes through ServiceCompat with STOP_FOREGROUND_REMOVE, while
                // older versions call stopForeground(true); both also remove the notification.
                if (Build.VERSION.SDK_INT >= 26) {
                    ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
                } else {
                    stopForeground(true);
                }
            } catch (Exception ignored) {
                // Ignored
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null lets clients start this service but not bind to it.
        return null;
    }

    @Override
    public final Object generatedComponent() {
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
    public final void onCreate() {
        // inject must run first, because it fills notificationController, read on the next line,
        // and performs super.onCreate.
        inject();
        NotificationController controller = notificationController;
        Notification build = null;
        NotificationBuilder builder = controller.serviceBuilder;
        Context context = controller.context;
        try {
            Intent intent = new Intent(context, StopServiceBroadcast.class).setAction(context.getString(R.string.stop));
            // FLAG_IMMUTABLE on API 23+, FLAG_UPDATE_CURRENT below
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent,
                    Build.VERSION.SDK_INT >= 23 ? 67108864 : 134217728);
            builder.notification.icon = R.drawable.ic_status_notification;
            builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.notify_new_status));
            builder.contentText = NotificationBuilder.limitLength(
                    context.getString(R.string.you_will_be_notified_on_new_statuses_available));
            ArrayList actions = builder.actions;
            // serviceBuilder is reused, so clearing the actions keeps the Stop button from being
            // added again on each onCreate.
            actions.clear();
            String stop = context.getString(R.string.stop);
            actions.add(new NotificationAction(R.drawable.ic_status_notification, stop, broadcast));
            builder.priority = 1;
            build = builder.build();
        } catch (Exception ignored) {
            // Ignored
        }
        // If building threw, build stays null, so neither startForeground nor the observers run.
        if (build != null) {
            startForeground(99, build);
            // API 29 and up hands the observer a File, older versions a path string; the last
            // argument is 0 here and 1 for the second folder.
            if (Build.VERSION.SDK_INT >= 29) {
                File file = new File(Strings.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses"));
                whatsAppObserver = new StatusFileObserver(this, file, 0);
            } else {
                String path = Strings.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
                whatsAppObserver = new LegacyStatusFileObserver(this, path, 0);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                File file = new File(Strings.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"));
                businessObserver = new StatusFileObserver(this, file, 1);
            } else {
                String path = Strings.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), File.separator, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
                businessObserver = new LegacyStatusFileObserver(this, path, 1);
            }
            FileObserver whatsAppWatcher = whatsAppObserver;
            if (whatsAppWatcher != null) {
                whatsAppWatcher.startWatching();
            }
            FileObserver businessWatcher = businessObserver;
            if (businessWatcher != null) {
                businessWatcher.startWatching();
            }
        }

    }


    @Override
    public final void onDestroy() {
        // Watching stops before shutdown(false) cancels notification 99. All steps share one try,
        // so an exception from either observer skips shutdown.
        super.onDestroy();
        try {
            FileObserver whatsAppWatcher = whatsAppObserver;
            if (whatsAppWatcher != null) {
                whatsAppWatcher.stopWatching();
            }
            FileObserver businessWatcher = businessObserver;
            if (businessWatcher != null) {
                businessWatcher.stopWatching();
            }
            shutdown(false);
        } catch (Exception ignored) {
            // Ignored
        }
    }
}
