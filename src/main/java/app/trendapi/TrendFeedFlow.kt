/*
 * Runs the trend video request once and emits exactly one LoadResult: SUCCESS with the list, or
 * ERROR with the message.
 */
package app.trendapi

import app.status.LoadResult
import app.status.LoadState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import trenddata.TrendVideoRepository
import kotlin.coroutines.Continuation

/** The flow{} block of the trend list request: emits the list, or the failure. */
class TrendFeedFlow(
    private val repository: TrendVideoRepository,
) : suspend (FlowCollector<LoadResult>) -> Unit {
    /** The compiled form passes a trailing continuation. */
    constructor(repository: TrendVideoRepository, completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(collector: FlowCollector<LoadResult>) {
        val result = try {
            LoadResult(LoadState.SUCCESS, repository.getTrendVideos(), null)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled collector stops instead of receiving an
            // ERROR result.
            throw e
        } catch (e: Exception) {
            // message may be null when the exception carries none.
            LoadResult(LoadState.ERROR, null, e.message)
        }
        // Emitting outside the try means an exception from the collector is not reported as an
        // ERROR result.
        collector.emit(result)
    }
}
