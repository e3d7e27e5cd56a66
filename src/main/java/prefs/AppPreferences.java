/*
 * Ends the chain, so one instance of it is also an instance of every name above it.
 */
package prefs;

import android.content.Context;

/** Another name of preferences.AppPreferences (one class in one chain). */
public class AppPreferences extends AppPreference {
    public AppPreferences(Context context) {
        super(context);
    }
}
