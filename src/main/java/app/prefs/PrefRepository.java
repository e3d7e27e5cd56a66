/*
 * Adds nothing to app.prefs.AppPreferences; the context passes straight up the chain.
 */
package app.prefs;

import android.content.Context;

/** Another name of preferences.AppPreferences (one class in one chain). */
public class PrefRepository extends app.prefs.AppPreferences {
    public PrefRepository(Context context) {
        super(context);
    }
}
