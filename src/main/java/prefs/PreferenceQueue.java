package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in one SharedPreferences entry, entries joined by the separator
 * (DispatchRunnable kind 27 writes it back).
 */
public final class PreferenceQueue {
    public final SharedPreferences preferences;
    public final String queueKey;
    public final String separator;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    public PreferenceQueue(SharedPreferences preferences, String queueKey, String separator) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.separator = separator;
    }
}
