package crashreport;

/** Crash reporting as MediaDownloadBase names it: hands each exception to crash.CrashReporter. */
public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        crash.CrashReporter.getInstance().recordException(throwable);
    }
}
