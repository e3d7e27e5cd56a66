/*
 * Deletes each selected item in a list of status media on a coroutine, clears the preference
 * entries kept for it, and removes the deleted items from that same list in place. It then hands
 * the list to the callback. The class is itself a suspend function of CoroutineScope, so it can be
 * launched directly; invoke only forwards to run.
 */
package app.status

import android.os.Build
import android.provider.DocumentsContract
import androidx.core.content.edit
import app.callback.DeleteCallback
import app.model.StatusMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import java.io.File
import java.util.Collections

class DeleteStatusesTask(
    private val files: ArrayList<StatusMediaItem>,
    private val fileManager: StatusFileManager,
    private val callback: DeleteCallback
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form launched as a suspend lambda passes a trailing continuation. */
    constructor(files: ArrayList<StatusMediaItem>, fileManager: StatusFileManager, callback: DeleteCallback, completion: Continuation<*>?) : this(files, fileManager, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val fileList = files
        val indicesToRemove = ArrayList<Int>()

        try {
            for (index in fileList.indices) {
                val item = fileList[index]

                if (item.isSelected) {
                    // Delete the file
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30 and up the item is deleted through the content resolver by its
                        // uri, which must be non-null. A null uri or a failed delete throws; the
                        // outer catch then ends the loop, and later selected items stay in the
                        // list.
                        DocumentsContract.deleteDocument(
                            fileManager.context.contentResolver,
                            item.uri!!
                        )
                    } else {
                        val file = File(item.path)
                        if (file.exists()) file.delete()
                    }

                    // Remove the saved entries stored under this file name
                    val fileName = item.fileName
                    val appPrefs = fileManager.prefs
                    // The entry keyed by the file name holds a saved path. Only a non-empty one
                    // goes to removeSaved and has its key dropped, while removeSaved(fileName)
                    // below runs in every case.
                    val savedPath = appPrefs.prefs.getString(fileName, "")
                    if (!savedPath.isNullOrEmpty()) {
                        appPrefs.removeSaved(savedPath)
                        try {
                            val preferences = appPrefs.prefs
                            preferences.edit {
                                remove(fileName)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    appPrefs.removeSaved(fileName)
                    // Recorded only after every step for this item has succeeded.
                    indicesToRemove.add(index)
                }
            }
        } catch (e: Exception) {
        }

        // Remove in reverse order to maintain indices; the items deleted before a failure are
        // removed too
        Collections.reverse(indicesToRemove)
        // Example: selected indices 1, 3 and 4 become 4, 3, 1, so each removal leaves the smaller
        // indices still pointing at their items.
        for (index in indicesToRemove) {
            fileList.removeAt(index)
        }

        // Notify the callback on the manager's dispatcher
        withContext(fileManager.dispatcher) {
            callback.deleteFinished(fileList)
        }
    }
}
