package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crash reporting as the app calls it: hands each exception to FirebaseCrashlytics.recordException. */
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

    public void report(Throwable throwable) {
        recordException(throwable);
    }
}
