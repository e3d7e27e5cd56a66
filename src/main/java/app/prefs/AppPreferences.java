/*
 * Only forwards the context to preferences.AppPreferences and adds no state or behaviour.
 */
package app.prefs;

import android.content.Context;

/** Another name of preferences.AppPreferences (one class in one chain). */
public class AppPreferences extends preferences.AppPreferences {
    public AppPreferences(Context context) {
        super(context);
    }
}
