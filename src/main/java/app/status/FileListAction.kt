/*
 * Wraps one callback call as a suspend block. The scope is ignored, and the list is passed exactly
 * as given.
 */
package app.status

import app.media2.FetchCallback
import app.model.StatusMediaItem
import kotlinx.coroutines.CoroutineScope

/** Hands the saved-status list to the list's callback (run inside withContext). */
class FileListAction(
    private val callback: FetchCallback,
    private val list: ArrayList<StatusMediaItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(list)
    }
}
