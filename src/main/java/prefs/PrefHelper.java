/*
 * Links prefs.PrefRepository to prefs.AppPreference and passes the context up unchanged.
 */
package prefs;

import android.content.Context;

/** Another name of preferences.AppPreferences (one class in one chain). */
public class PrefHelper extends PrefRepository {
    public PrefHelper(Context context) {
        super(context);
    }
}
