/*
 * A static helper that delegates to ContextCompat.startForegroundService, which calls
 * startForegroundService on API 26 and above and startService below.
 */
package launch;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starts a service in the foreground where the platform asks for it. */
public final class ForegroundServiceLauncher {
    private ForegroundServiceLauncher() {
    }

    public static void start(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
