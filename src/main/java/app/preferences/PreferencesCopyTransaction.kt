package app.preferences

import N7.w_2
import androidx.datastore.preferences.core.MutablePreferences

/**
 * Transaction coroutine: builds a new MutablePreferences from the input's
 * map passed through `w_2.x`, runs [delegate] on it and returns it.
 */
internal class PreferencesCopyTransaction(
    private val delegate: suspend (MutablePreferences) -> Unit,
) {
    suspend operator fun invoke(
        input: MutablePreferences
    ): MutablePreferences {
        val copy = MutablePreferences(w_2.x(input.a()), false)
        // The delegate receives the new instance, not input; an exception from it propagates and
        // nothing is returned.
        delegate(copy)
        return copy
    }
}
