/*
 * Gives static access to crash.CrashReporter's shared instance, looked up on every call.
 */
package app.crash;

/** Crash reporting: crash.CrashReporter. */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static crash.CrashReporter getInstance() {
        return crash.CrashReporter.getInstance();
    }
}
