package app.media2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveIndicesJob(
    private val host: MediaFragment
) {

    suspend fun run() {
        val indices = host.pendingItems
        val items = host.getMediaAdapter().items
        // Remove from the highest index down so earlier removals don't shift later ones
        indices.reverse()
        indices.forEach { idx ->
            items.removeAt(idx)
        }
        // Spent: a later delete collects its own indices.
        indices.clear()

        // The adapter update runs on the main thread, after the list has been trimmed.
        withContext(Dispatchers.Main) { ClearMediaContinuation(host, items, null).invokeSuspend(Unit) }

    }
}
