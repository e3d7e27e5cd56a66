/*
 * Sets the process default locale and rewrites the given context's resource configuration from a
 * language code.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a chosen language at once: the default locale and the given context's resources take
 * the language code (right-to-left layout for the languages written so). Screens created later
 * get it through their base context.
 */
public final class AppLocale {
    private AppLocale() {
    }

    public static void apply(Context context, String code) {
        // A null or empty code leaves both the default locale and the resources unchanged.
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy of the current configuration, so only the locale and layout direction
        // change.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The direction follows the locale: for example, code "ar" gives right-to-left.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
