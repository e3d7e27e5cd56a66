package app.status

import android.os.Build
import android.os.Environment

import app.model.StatusMediaItem

import androidx.lifecycle.q0_2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.withContext

class StatusSaver(
    private val environment: StatusFileManager,
    private val businessMode: Boolean,
    private val item: StatusMediaItem,
    private val suffix: String,
    private val liveData: q0_2,
    private val completed: Ref.BooleanRef,
) {
    suspend fun save() {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                val resolver = environment.context.getContentResolver()
                StatusFileManager.saveFromUri(
                    environment, businessMode,
                    resolver, item.fileName,
                    item.uri!!, BooleanRefSetter(completed, 0)
                )
            } else {
                val destPath = Environment.getExternalStorageDirectory().absolutePath + suffix
                StatusFileManager.copyFile(environment, item.path, item.fileName, destPath, BooleanRefSetter(completed, 1))
            }
            // Posts whatever completed holds once the save call has returned.
            withContext(environment.dispatcher) {
                liveData.b(completed.element)
            }
        } catch (t: Exception) {
            // On failure false is posted from the current context, not from the environment's
            // dispatcher.
            liveData.b(false)
        }
    }
}
