/*
 * Saves one status item and reports success as a boolean through liveData.b. On API 30 and later
 * it saves from the item's content URI with a ContentResolver. Earlier versions copy from the
 * item's file path to a folder under external storage. After the save call returns, the result is
 * read from the completed flag shared with the caller.
 */
package app.status

import android.os.Build
import android.os.Environment

import app.model.StatusMediaItem

import androidx.lifecycle.StatusSaveResultCallback

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class StatusSaver(
    private val environment: StatusFileManager,
    private val businessMode: Boolean,
    private val item: StatusMediaItem,
    private val suffix: String,
    private val liveData: StatusSaveResultCallback,
    private val completed: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form launched as a suspend lambda passes a trailing continuation. */
    constructor(environment: StatusFileManager, businessMode: Boolean, item: StatusMediaItem, suffix: String, liveData: StatusSaveResultCallback, completed: Ref.BooleanRef, completion: Continuation<*>?) : this(environment, businessMode, item, suffix, liveData, completed)

    /**
     * The CoroutineScope argument is unused; launching an instance simply runs save.
     */
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                val resolver = environment.context.getContentResolver()
                // item.uri!! throws when the item has no URI, and the catch below then reports
                // false.
                StatusFileManager.saveFromUri(
                    environment, businessMode,
                    resolver, item.fileName,
                    item.uri!!, BooleanRefSetter(completed, 0)
                )
            } else {
                // The destination is the external storage root followed by suffix, so a suffix of
                // /Saved names the Saved folder at that root.
                val destPath = Environment.getExternalStorageDirectory().absolutePath + suffix
                StatusFileManager.copyFile(environment, item.path, item.fileName, destPath, BooleanRefSetter(completed, 1))
            }
            // The reported value is whatever completed.element holds once the save call has
            // returned.
            withContext(environment.dispatcher) {
                liveData.b(completed.element)
            }
        } catch (t: Exception) {
            liveData.b(false)
        }
    }
}
