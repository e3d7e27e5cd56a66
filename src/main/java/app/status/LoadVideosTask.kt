/*
 * Adapts StatusFileManager.loadVideos to a suspend block that takes a CoroutineScope argument.
 */
package app.status

import app.storage.DispatchFunction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the saved shorts (loadVideos) as a launched suspend block; the list goes to the callback. */
class LoadVideosTask(
    private val fileManager: StatusFileManager,
    private val callback: DispatchFunction,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form launched as a suspend lambda passes a trailing continuation. */
    constructor(fileManager: StatusFileManager, callback: DispatchFunction, completion: Continuation<*>?) : this(fileManager, callback)

    /**
     * Only the callback is passed on, and the value of loadVideos becomes the block's result.
     */
    override suspend fun invoke(scope: CoroutineScope) = fileManager.loadVideos(callback)
}
