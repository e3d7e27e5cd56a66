package crashreport;

import android.util.Log;

/**
 * Stand-in for the crash reporting service (no such service here): a recorded exception goes to
 * the log.
 */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("CrashReporter", "recorded exception", throwable);
    }
}
