package app.media2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.media.MediaScannerConnection
import java.io.File

class DeleteMarkedFilesJob(
    private val host: MediaFragment
) {

    suspend fun run() {
        val indices = host.pendingItems
        // Indices left from an earlier delete would remove the wrong rows.
        indices.clear()
        val items = host.getMediaAdapter().items

        items.forEachIndexed { index, item ->

            if (item.isSelected) {
                // An exception on one file is swallowed, so the remaining selected items are still
                // processed.
                try {
                    val file = File(item.path)
                    if (file.exists() && file.delete()) {
                        // Only deleted files leave the list. Indices are collected in ascending
                        // order, which the reversal below relies on.
                        indices.add(index)
                        // Scanning the path after deleting the file lets the media store drop its
                        // entry.
                        MediaScannerConnection.scanFile(
                            host.requireContext(),
                            arrayOf(file.path),
                            null,
                            null
                        )
                    }
                } catch (e: Exception) {}
            }
        }

        if (indices.isNotEmpty()) {
            // Removing from the highest index down keeps the lower indices valid.
            indices.reverse()
            indices.forEach { idx ->
                items.removeAt(idx)
            }
        }

        withContext(Dispatchers.Main) { ShowMediaContinuation(host, items, null).invokeSuspend(Unit) }

    }
}
