/*
 * Declares the app's single Preferences DataStore, the key that holds the message detail's sort
 * order, and the transform that writes it.
 */
package app.status

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The app's one Preferences DataStore (the message detail screen keeps its sort order there). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_datastore")

/** Hands the screens the context whose dataStore they read and write. */
class DataStoreManager(@JvmField val context: Context) {
    // @JvmField exposes MODE_KEY as a static field for Java callers.
    companion object {
        /** The message detail's sort order: ShareAdUtils.defaultOrder or reverseOrder. */
        @JvmField
        val MODE_KEY = intPreferencesKey("mode")
    }
}

/** The edit{} transform that stores the chosen mode. */
class PreferenceWriteTransaction(private val mode: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any earlier mode under the same key, and DataStore applies the whole edit
        // atomically.
        preferences[DataStoreManager.MODE_KEY] = mode
    }
}
