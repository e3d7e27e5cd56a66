/*
 * Links app.settings.SettingsRepository to prefs.PrefHelper and passes the context up unchanged.
 */
package prefs;

import android.content.Context;

/** Another name of preferences.AppPreferences (one class in one chain). */
public class PrefRepository extends app.settings.SettingsRepository {
    public PrefRepository(Context context) {
        super(context);
    }
}
