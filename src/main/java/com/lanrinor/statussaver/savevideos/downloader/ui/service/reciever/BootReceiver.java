/*
 * When the device finishes booting, starts StatusFetcherService, taking a foreground-start path on
 * Android O and later and plain startService below it. Before that, onReceive runs a one-time,
 * double-checked lookup of the service handler from the app container, guarded by the volatile
 * flag and the lock object. Failures in the start attempts are caught and ignored, so the
 * broadcast ends quietly.
 */
package com.lanrinor.statussaver.savevideos.downloader.ui.service.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import compat.CompatServiceStarter;

import com.bumptech.glide.ReceiverEntryPoints;
import com.lanrinor.statussaver.savevideos.downloader.ui.service.StatusFetcherService;

import app.di.factory.AppContainer;

import launch.ForegroundServiceLauncher;

import handler.ServiceHandler;

import entrypoint.ComponentProvider;

public final class BootReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    // Resolves dependencies from the app component on the first broadcast only
    public final void inject(Context context, Intent intent) {
        // The unlocked read of the volatile flag skips the lock on later broadcasts, and the
        // second check inside the lock stops two concurrent broadcasts from both resolving.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ServiceHandler serviceHandler = (ServiceHandler) ((AppContainer) ReceiverEntryPoints.r(context)).serviceHandlerProvider.get();
                    // Set only after the lookup returns, so a throwing lookup leaves the flag
                    // false and the next broadcast retries.
                    injected = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        inject(context, intent);
        if (context == null || intent == null ) return;
        // Any other action, or a null action, does nothing.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // From API 26 a background app cannot start a service with startService, so the
            // foreground route is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    ForegroundServiceLauncher.start(context.getApplicationContext(), new Intent(context, StatusFetcherService.class));
                } catch (Exception e) {
                    // Fallback if the first launcher throws; if this throws too, the service is
                    // not started and nothing is reported.
                    try {
                        CompatServiceStarter.startForegroundService(context, new Intent(context, StatusFetcherService.class));
                    } catch (Exception ignored) {
                    }
                }
            } else {
                try {
                    context.startService(new Intent(context, StatusFetcherService.class));
                } catch (Exception ignored) {
                }
            }
        }
    }
}
