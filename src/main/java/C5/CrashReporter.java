package C5;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crash reporting: records a caught exception. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private CrashReporter() {
    }

    public static CrashReporter a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
