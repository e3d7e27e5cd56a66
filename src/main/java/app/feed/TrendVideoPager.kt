package app.feed

import com.google.gson.Gson
import com.lanrinor.statussaver.savevideos.downloader.shorts.trendVideos.model.TrendVideoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import java.util.Collections

/**
 * Coroutine that loads the next page of trend videos: seeds the cache on
 * first run, slices the next page, hands a JSON copy of it to PrefetchTrendsLambda,
 * appends the page to the feed and then runs ResetCursorLambda.
 */
class TrendVideoPager(
    private val owner: ShortsFragment,
    private val newItems: ArrayList<TrendVideoModel>,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form launched as a suspend lambda passes a leading continuation. */
    constructor(completion: Continuation<*>?, owner: ShortsFragment, newItems: ArrayList<TrendVideoModel>) : this(owner, newItems)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val feedItems = owner.items
        val cache = owner.cachedItems

        // The cache is seeded only while empty, so later calls page through the same order.
        if (cache.isEmpty()) {
            cache.addAll(newItems)

            if (owner.fromHotVideos) {
                var selectedIndex = -1
                val iterator = cache.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    // Only the first match is used. If no url matches, the cache keeps its
                    // received order unshuffled.
                    if ((model as TrendVideoModel).url == owner.initialVideoUrl) {
                        selectedIndex = index
                        break
                    }
                    index++
                }

                // Keep the selected video first and shuffle the rest.
                if (selectedIndex != -1) {
                    val selectedModel = cache[selectedIndex]
                    cache.removeAt(selectedIndex)
                    Collections.shuffle(cache)
                    cache.add(0, selectedModel)
                }
            } else {
                Collections.shuffle(cache)
            }
        }

        val pageSize = 10
        val startIndex = owner.playbackIndex
        val threshold = startIndex + pageSize
        val endIndex: Int

        // Near the end the page stops at cache.size: with 25 cached items and playbackIndex 20,
        // endIndex is 25, so the last item is included.
        if (threshold >= cache.size) {
            val remaining = cache.size - startIndex
            endIndex = remaining + startIndex
        } else {
            endIndex = threshold
        }

        // subList excludes endIndex and is a view backed by the cache; it throws when startIndex
        // exceeds endIndex.
        val pageSlice = cache.subList(startIndex, endIndex)

        // The JSON round trip makes the page a separate list rather than a view of the cache.
        val pageItems: ArrayList<TrendVideoModel> = try {
            val chain = Gson()
            val serialized = chain.toJson(pageSlice)
            chain.fromJson<ArrayList<TrendVideoModel>>(serialized, TrendVideoListToken().type)
        } catch (e: Exception) {
            pageSlice as ArrayList<TrendVideoModel>
        }

        owner.playbackIndex = endIndex
        // This records the feed size before the new page is appended.
        owner.loadedCount = feedItems.size

        if (pageItems.size > 0) {
            val prunedItems: ArrayList<TrendVideoModel> = try {
                val chain = Gson()
                val serialized = chain.toJson(pageItems)
                chain.fromJson<ArrayList<TrendVideoModel>>(serialized, TrendVideoListTypeToken().type)
            } catch (e: Exception) {
                pageItems
            }
            withContext(owner.mainDispatcher(), PrefetchTrendsLambda(null, owner, prunedItems))
        }

        feedItems.addAll(pageItems)
        owner.pendingPosition = pageItems.size
        withContext(owner.mainDispatcher(), ResetCursorLambda(owner, null))
    }
}
