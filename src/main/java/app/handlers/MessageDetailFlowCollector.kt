/*
 * Watches the activity's preferences DataStore through DataStoreMapper(3, ...) and hands each
 * mapped Int to MessageDetailCoroutine, collecting only while the activity is at least STARTED;
 * MessageDetailFlowCollector wraps this as a block to launch.
 */
package app.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.datastore.DataStoreMapper
import app.status.dataStore
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.MessageDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectMessageDetail(activity: MessageDetailActivity) {
    val data = activity.dataStoreManager.context.dataStore.data
    val flow = DataStoreMapper(3, data).flowWithLifecycle(
        activity.lifecycle,
        Lifecycle.State.STARTED,
    )
    // collectLatest cancels a still-running handler when a newer value arrives, so only the latest
    // value finishes.
    flow.collectLatest(MessageDetailCoroutine(activity, null) as suspend (Int) -> Unit)
}

/** collectMessageDetail as the suspend block MessageDetailActivity launches. */
class MessageDetailFlowCollector(private val activity: MessageDetailActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectMessageDetail(activity)
}
