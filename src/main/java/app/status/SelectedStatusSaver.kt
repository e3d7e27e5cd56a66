/*
 * Saves the user's selected statuses one at a time, then reports once on the dispatcher. On API 30
 * and above, each file is copied from its content uri through the resolver. Below that, it is
 * copied from its path into the external storage folder for WhatsApp or WhatsApp Business. An item
 * that is saved is marked downloaded both on the item and in the preferences.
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

class SelectedStatusSaver(
    private val businessMode: Boolean,
    private val items: List<StatusMediaItem>,
    private val environment: StatusFileManager,
    private val liveData: StatusSaveResultCallback,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form launched as a suspend lambda passes a trailing continuation. */
    constructor(businessMode: Boolean, items: List<StatusMediaItem>, environment: StatusFileManager, liveData: StatusSaveResultCallback, completion: Continuation<*>?) : this(businessMode, items, environment, liveData)

    override suspend fun invoke(scope: CoroutineScope) = saveSelected()

    suspend fun saveSelected() {
        // The suffix is used only on the pre-30 path, and businessMode chooses between the two
        // folders.
        val folderSuffix = if (businessMode) ShareAdUtils.businessFolderSuffix else ShareAdUtils.whatsAppFolderSuffix
        for (item in items) {
            try {
                // Only selected items not yet downloaded are saved; they are marked downloaded
                // only after the save call reports success.
                if (item.isSelected && !item.isDownloaded) {
                    // Starts false. The item counts as saved only if the setter has made the value
                    // true by the time the call returns.
                    val saved = Ref.BooleanRef()
                    if (Build.VERSION.SDK_INT >= 30) {
                        val resolver = environment.context.getContentResolver()
                        // A null uri throws here, and the catch skips the item.
                        StatusFileManager.saveFromUri(
                            environment, businessMode,
                            resolver, item.fileName,
                            item.uri!!, BooleanRefSetter(saved, 0)
                        )
                    } else {
                        val destPath = Environment.getExternalStorageDirectory().absolutePath + folderSuffix
                        StatusFileManager.copyFile(environment, item.path, item.fileName, destPath, BooleanRefSetter(saved, 1))
                    }
                    // An unsaved item is left as it was: still selected and not downloaded.
                    if (!saved.element) continue
                    item.isDownloaded = true
                    environment.prefs.markDownloaded(item.fileName)
                }
            } catch (ex: Exception) {
                // skip on error
            }
        }
        // Switching to environment.dispatcher runs the final call there instead of in the caller's
        // context.
        val ctx = environment.dispatcher
        // true is posted once after the loop, even when some saves failed.
        withContext(ctx) {
            liveData.b(true)
        }
    }
}
