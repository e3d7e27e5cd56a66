package analytics;

import android.util.Log;

/** Stand-in for the analytics event log (Firebase Analytics is not served): events go to the log. */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String name) {
        Log.d("EventLogger", name);
    }
}
