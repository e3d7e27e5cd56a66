/*
 * Copies one status media item into a save folder and reports the outcome on the main thread. On
 * API 30 and above the item's content URI is copied into the app's saved-statuses folder. Below
 * that, its file path is copied under the external storage root plus folderPath.
 * SaveMediaCoroutine wraps the same call as a suspend function of a CoroutineScope, so screens can
 * hand it straight to a coroutine launcher.
 */
package app.status

import android.os.Build
import app.handlers.DownloadResultHandler
import app.model.StatusMediaItem
import i.CompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveMedia(context: CompatActivity, isBusinessWhatsApp: Boolean, statusMediaItem: StatusMediaItem, folderPath: String, callback: DownloadResultHandler) {
    // Set by the copy helpers, then reported on the main thread
    var isSaved = false
    try {
        // folderPath is used only on the older branch; the newer branch picks its folder from
        // isBusinessWhatsApp.
        if (Build.VERSION.SDK_INT >= 30) {
            copyUriToStatusFolder(
                isBusinessWhatsApp,
                context,
                context.contentResolver,
                statusMediaItem.fileName,
                statusMediaItem.uri!!
            ) {
                isSaved = it
            }
        } else {
            copyFile(
                context,
                statusMediaItem.path,
                statusMediaItem.fileName,
                externalStorageRoot + folderPath
            ) {
                isSaved = it
            }
        }
        // Both copy helpers call their callback before returning, so isSaved already holds the
        // result here.
        withContext(Dispatchers.Main) {
            callback.invoke(isSaved)
        }
    } catch (e: Exception) {
        callback.invoke(false)
    }
}

/** saveMedia as the screens construct and launch it: a suspend lambda with a trailing continuation. */
class SaveMediaCoroutine(
    private val context: CompatActivity,
    private val isBusinessWhatsApp: Boolean,
    private val statusMediaItem: StatusMediaItem,
    private val folderPath: String,
    private val callback: DownloadResultHandler,
    @Suppress("UNUSED_PARAMETER") resultRef: kotlin.jvm.internal.Ref.ObjectRef<*>?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the copy runs on whatever dispatcher launched this.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        saveMedia(context, isBusinessWhatsApp, statusMediaItem, folderPath, callback)
}
