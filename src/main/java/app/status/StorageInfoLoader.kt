/*
 * Measures the total and available space on external storage with StatFs and passes both, in
 * bytes, to a callback on the given coroutine context.
 */
package app.status

import android.os.Environment
import android.os.StatFs

import app.model.StorageInfo

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class StorageInfoLoader(
    private val context: CoroutineContext,
    private val callback: (StorageInfo) -> Unit,
) {
    suspend fun load() {
        val externalDir = Environment.getExternalStorageDirectory()
        val stat = StatFs(externalDir.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        // Byte counts are block count times block size, e.g. 1,000,000 blocks of 4096 bytes give
        // 4,096,000,000 bytes.
        val info = StorageInfo(
            totalBlocks * blockSize,
            availableBlocks * blockSize,
        )
        withContext(context) {
            callback(info)
        }
    }
}
