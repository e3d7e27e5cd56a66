/*
 * A static helper that sends a message and a throwable to Log.e under one fixed tag.
 */
package logging;

import android.util.Log;

/** Logs ad errors under the "Ads" tag. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
