package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Transaction coroutine: builds a new MutablePreferences from the input's
 * map (toMutablePreferences), runs [delegate] on it and returns it.
 */
internal class PreferencesCopyTransaction(
    private val delegate: suspend (MutablePreferences) -> Unit,
) : suspend (Preferences) -> Preferences {
    override suspend operator fun invoke(
        input: Preferences
    ): MutablePreferences {
        val copy = input.toMutablePreferences()
        // The delegate receives the new instance, not input; an exception from it propagates and
        // nothing is returned.
        delegate(copy)
        return copy
    }
}
