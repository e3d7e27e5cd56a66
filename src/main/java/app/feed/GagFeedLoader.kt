package app.feed

import android.util.Log
import com.google.gson.Gson
import com.lanrinor.statussaver.savevideos.downloader.shorts.gag.models.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Coroutine that takes a page of gag posts, drops posts whose images have no
 * 460sv entry, hands a JSON copy of the rest to PrefetchPostsLambda on the owner's
 * dispatcher, appends the posts to the feed and then runs ResumeLoadLambda.
 */
class GagFeedLoader(
    private val owner: ShortsFragment,
    private val posts: ArrayList<Post>,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form launched as a suspend lambda passes a leading continuation. */
    constructor(completion: Continuation<*>?, owner: ShortsFragment, posts: ArrayList<Post>) : this(owner, posts)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val list = posts
        val indexesToRemove = ArrayList<Int>()
        val size = list.size
        Log.d("API", "getGagApiData: $size")

        var i = 0
        while (i < list.size) {
            val images = list[i].images
            val imagePost = if (images != null) images.image460sv else null
            // Posts with null images are kept; only posts that have images but no 460sv entry are
            // dropped.
            if (images != null && imagePost == null) {
                indexesToRemove.add(i)
            }
            i++
        }

        // Remove from the end so the remaining indexes stay valid.
        indexesToRemove.reverse()
        // Indexes were collected in ascending order, so after the reverse each removal leaves the
        // earlier indexes unchanged.
        for (index in indexesToRemove) {
            list.removeAt(index)
        }

        if (list.size > 0) {
            // The JSON round trip gives PrefetchPostsLambda its own list; if it fails, the pruned list
            // itself is passed.
            val prunedList: ArrayList<Post> = try {
                val chain = Gson()
                val serialized = chain.toJson(list)
                chain.fromJson<ArrayList<Post>>(serialized, PostListToken().type)
            } catch (e: Exception) {
                list
            }
            withContext(owner.mainDispatcher(), PrefetchPostsLambda(null, owner, prunedList))
        }

        val feedItems = owner.items
        feedItems.addAll(list)
        // The pending position counts the posts added by this page, after pruning.
        owner.pendingPosition = list.size
        withContext(owner.mainDispatcher(), ResumeLoadLambda(owner, null))
    }
}
