package compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starts a service in the foreground where the platform asks for it. */
public final class CompatServiceStarter {
    private CompatServiceStarter() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
