/*
 * Gives a screen a context in the chosen language. The stored index selects an AppLanguageModel,
 * and its titleAbr becomes a Locale that is set as the default and on a copy of the current
 * configuration.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import androidx.datastore.preferences.protobuf.LanguageCatalog;

import app.model.AppLanguageModel;
import prefs.AppPreferences;

/**
 * Puts the language the user chose (KEY_SELECTED_LANGUAGE, an index into the language list) on a
 * screen's base context. Without a usable choice the context is returned as it is.
 */
public final class ContextLocales {
    private ContextLocales() {
    }

    public static Context wrap(Context context) {
        // Any failure, such as a stored index past the end of the language list, falls back to the
        // unchanged context.
        try {
            int index = new AppPreferences(context).prefs.getInt("KEY_SELECTED_LANGUAGE", 0);
            String code = ((AppLanguageModel) LanguageCatalog.languages().get(index)).titleAbr;
            if (code == null || code.isEmpty()) {
                return context;
            }
            Locale locale = new Locale(code);
            // Also changes the JVM default locale, so formatting elsewhere in the process follows
            // the choice.
            Locale.setDefault(locale);
            // A copy, so the live configuration of the context's resources is not modified.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            // Right-to-left languages also flip the layout direction.
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        } catch (Exception e) {
            return context;
        }
    }
}
