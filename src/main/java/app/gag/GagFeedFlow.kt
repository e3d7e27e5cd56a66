/*
 * Loads one page of posts from GagRepository for the given url. It emits exactly one LoadResult,
 * success or error, to the collector.
 */
package app.gag

import app.status.LoadResult
import app.status.LoadState
import gagdata.GagRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** The flow{} block of one shorts page request: emits the page, or the failure. */
class GagFeedFlow(
    private val repository: GagRepository,
    private val url: String,
) : suspend (FlowCollector<LoadResult>) -> Unit {
    /** The compiled form passes a trailing continuation. */
    constructor(repository: GagRepository, url: String, completion: Continuation<*>?) : this(repository, url)

    override suspend fun invoke(collector: FlowCollector<LoadResult>) {
        val result = try {
            LoadResult(LoadState.SUCCESS, repository.getPosts(url), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The error carries the exception's message, which may be null.
            LoadResult(LoadState.ERROR, null, e.message)
        }
        // Emitting outside the try keeps a failure inside the collector from being reported as a
        // load error.
        collector.emit(result)
    }
}
