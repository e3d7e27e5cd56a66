/*
 * Links prefs.PrefHelper to prefs.AppPreferences and passes the context up unchanged.
 */
package prefs;

import android.content.Context;

/** Another name of preferences.AppPreferences (one class in one chain). */
public class AppPreference extends PrefHelper {
    public AppPreference(Context context) {
        super(context);
    }
}
