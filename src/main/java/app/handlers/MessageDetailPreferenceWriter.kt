package app.handlers

import app.preferences.PreferencesCopyTransaction
import app.status.PreferenceWriteTransaction
import app.status.dataStore
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity

internal suspend fun writeMessagePreference(activity: MessageDetailActivity, mode: Int) {
    val dataStore = activity.dataStoreManager.context.dataStore
    val transform = PreferenceWriteTransaction(mode)
    // updateData applies the transform atomically and suspends until the new preferences are
    // persisted.
    dataStore.updateData(PreferencesCopyTransaction(transform))
}
