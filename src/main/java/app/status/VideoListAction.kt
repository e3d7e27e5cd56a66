/*
 * Wraps one callback call as a suspend block. The scope is ignored, and the list goes to
 * DispatchFunction exactly as given.
 */
package app.status

import app.model.StatusMediaItem
import app.storage.DispatchFunction
import kotlinx.coroutines.CoroutineScope

/** Hands the downloaded-video list to its callback (run inside withContext). */
class VideoListAction(
    private val callback: DispatchFunction,
    private val list: ArrayList<StatusMediaItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(list)
    }
}
