/*
 * Stops status fetching: cancels notification 99, stops StatusFetcherService if the handler
 * reports it running, sets "isNewStatusNotificationAlert" to false and broadcasts a "notify"
 * intent. Its three collaborators come from the app container once, with the same double-checked
 * pattern as the boot receiver. One outer try wraps the whole body, so any uncaught failure,
 * including a missing dependency, ends the handler silently and skips the steps after it.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.service.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.ReceiverEntryPoints;
import com.lanrinor.statussaver.savevideos.downloader.ui.service.StatusFetcherService;

import app.di.factory.AppContainer;

import handler.ServiceHandler;

import entrypoint.EntryPointHolder;

import util.Checks;

import notification.NotificationController;

import prefs.PrefRepository;

public final class StopServiceBroadcast extends BroadcastReceiver {
    public NotificationController notificationController;
    public ServiceHandler serviceHandler;
    public PrefRepository prefRepository;
    /**
     * Volatile so the unlocked read in inject sees the write made under the lock.
     */
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    public StopServiceBroadcast() {}

    // Resolves dependencies from the app component on the first broadcast only
    public final void inject(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    AppContainer component = (AppContainer) ReceiverEntryPoints.r(context);
                    serviceHandler = (ServiceHandler) component.serviceHandlerProvider.get();
                    prefRepository = (PrefRepository) component.prefRepositoryProvider.get();
                    notificationController = (NotificationController) component.notificationControllerProvider.get();
                    // Set only after all three fields are assigned; if a provider throws, the flag
                    // stays false and the next broadcast retries.
                    injected = true;
                }
            }
        }
    }

    @Override public final void onReceive(Context context, Intent intent) {
        inject(context, intent);
        if(context==null || intent==null){
            return;
        }
        try {
            NotificationController notificationController = this.notificationController;
            if (notificationController == null) {
                Checks.throwUninitialized("notificationController");
                // Should the check call return, throw null raises a NullPointerException, which
                // the outer catch absorbs, skipping the preference write and broadcast.
                throw null;
            }
            try {
                // Own try so a failed cancel does not stop the remaining steps.
                notificationController.notificationManager.cancel(99);
            } catch (Exception ignored) {
            }
            ServiceHandler serviceHandler = this.serviceHandler;
            if (serviceHandler == null) {
                Checks.throwUninitialized("serviceHandler");
                throw null;
            }
            try {
                // The service is stopped only when reported running; an exception from the check
                // or the stop is swallowed and the preference update still runs.
                ServiceHandler runningHandler = serviceHandler.isServiceRunning() ? serviceHandler : null;
                if (runningHandler != null) {
                    try {
                        runningHandler.notificationController.notificationManager.cancel(99);
                    } catch (Exception e) {
                    }
                    context.stopService(new Intent(context, StatusFetcherService.class));
                }
            } catch (Exception e2) {
            }
            PrefRepository prefRepository = this.prefRepository;
            if (prefRepository == null) {
                Checks.throwUninitialized("prefRepository");
                throw null;
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            prefRepository.preferences.edit().putBoolean("isNewStatusNotificationAlert", false).apply();
            // Sent only after the preference edit, so it follows the disabled alert setting.
            context.sendBroadcast(new Intent("notify"));
        } catch (Exception ignored) {
        }
    }
}
