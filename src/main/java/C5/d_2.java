package C5;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Crash reporting: records a caught exception. */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
