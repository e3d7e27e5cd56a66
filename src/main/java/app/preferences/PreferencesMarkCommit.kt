package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Transaction coroutine: invokes [delegate] on the input, then sets the
 * atomic flag held at `b.E` of the returned preferences to `true`.
 */
internal class PreferencesMarkCommit(
    private val delegate: suspend (MutablePreferences) -> Any?,
) {
    suspend operator fun invoke(
        input: MutablePreferences
    ): MutablePreferences {
        // The delegate must return a MutablePreferences, or this cast throws; if the delegate
        // throws, the flag is never set.
        val transformed = delegate(input) as MutablePreferences
        (transformed.b.E as AtomicBoolean).set(true)
        return transformed
    }
}
