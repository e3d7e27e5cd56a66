package app.feed

import androidx.work.ListenableWorker
import com.lanrinor.statussaver.savevideos.downloader.shorts.ShortsPreCachingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Coroutine that precaches every short-video URL in the input data. It starts
 * one PreCacheCoroutine per url, waits for all of them via awaitAll, ignores
 * Exception / OutOfMemoryError and always reports success.
 */
class ShortsPrecacheCoroutine(
    private val service: ShortsPreCachingService,
) {
    suspend fun precache(scope: CoroutineScope): ListenableWorker.Result {
        try {
            // A null list starts no jobs, so nothing is cached and the work still reports success.
            val list = service.inputData.getStringArray("KEY_PRE_FETCH_SHORTS_VIDEO_URLS")?.filterNotNull()
            val jobs = list?.map { url ->
                scope.async {
                    PreCacheCoroutine(service, url).invoke()
                }
            }
            // awaitAll rethrows the first failed job; the catch below swallows it, so the result
            // stays success.
            jobs?.awaitAll()
        } catch (e: Exception) {
            // Ignored; the work still reports success.
        } catch (e: OutOfMemoryError) {
            // Ignored; the work still reports success.
        }
        return ListenableWorker.Result.success()
    }
}
