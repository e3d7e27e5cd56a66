package app.handlers

import app.status.PreferenceWriteTransaction
import app.status.dataStore
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.edit

internal suspend fun writeMessagePreference(activity: MessageDetailActivity, mode: Int) {
    val dataStore = activity.dataStoreManager.context.dataStore
    val transform = PreferenceWriteTransaction(mode)
    // edit applies the transform atomically and suspends until the new preferences are
    // persisted.
    dataStore.edit(transform)
}

/** writeMessagePreference as the suspend block MessageDetailCheckListener launches. */
class MessageDetailModeCoroutine(
    private val activity: MessageDetailActivity,
    private val mode: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = writeMessagePreference(activity, mode)
}
