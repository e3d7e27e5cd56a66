package app.crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Records non-fatal exceptions with Crashlytics. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
