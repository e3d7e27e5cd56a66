package app.adlog;

import android.util.Log;

/** Error log of the ad views. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
