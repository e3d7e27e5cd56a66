/*
 * Builds one fixed list of twelve AppLanguageModel entries at class load; languages() returns that
 * same list on every call.
 */
package androidx.datastore.preferences.protobuf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.AppLanguageModel;

/**
 * The languages the app offers, in the order of the language screen; the preference
 * "KEY_SELECTED_LANGUAGE" is an index into this list (0, English, by default). Each entry is
 * (flag image, title, name in the language itself, language code).
 */
public final class LanguageCatalog {
    /**
     * The list is copied into an ArrayList, then wrapped unmodifiable, so add or set on it throws
     * UnsupportedOperationException. Order is the contract: a stored index of 4 selects the fifth
     * entry, Spanish with code es, and moving an entry changes what saved indexes mean.
     */
    private static final List<AppLanguageModel> LANGUAGES = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(
            new AppLanguageModel(0, "English", "English", "en"),
            new AppLanguageModel(0, "Hindi", "हिन्दी", "hi"),
            new AppLanguageModel(0, "Arabic", "العربية", "ar"),
            new AppLanguageModel(0, "Urdu", "اردو", "ur"),
            new AppLanguageModel(0, "Spanish", "Español", "es"),
            new AppLanguageModel(0, "French", "Français", "fr"),
            new AppLanguageModel(0, "German", "Deutsch", "de"),
            new AppLanguageModel(0, "Portuguese", "Português", "pt"),
            new AppLanguageModel(0, "Indonesian", "Bahasa Indonesia", "in"),
            new AppLanguageModel(0, "Turkish", "Türkçe", "tr"),
            new AppLanguageModel(0, "Russian", "Русский", "ru"),
            new AppLanguageModel(0, "Hebrew", "עברית", "iw"))));

    private LanguageCatalog() {
    }

    @SuppressWarnings("rawtypes")
    public static List languages() {
        return LANGUAGES;
    }
}
