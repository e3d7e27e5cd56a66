/*
 * Adds nothing to app.prefs.PrefRepository; it only passes the context up the chain.
 */
package app.settings;

import android.content.Context;

/** Another name of preferences.AppPreferences (one class in one chain). */
public class SettingsRepository extends app.prefs.PrefRepository {
    public SettingsRepository(Context context) {
        super(context);
    }
}
