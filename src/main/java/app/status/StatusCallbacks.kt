/*
 * Small callbacks for the status lists: date formatting, the result of the saved-file check, and a
 * media scan listener.
 */
package app.status

import android.net.Uri
import android.media.MediaScannerConnection
import app.model.StatusMediaItem

/** The date formatting of the status lists (formatDate under the name the loaders use). */
object FormatUtils {
    @JvmStatic
    fun format(outputPattern: String, value: Long): String = formatDate(outputPattern, value)
}

/** Marks a listed status as saved when the save folder already holds its file. */
class StatusCheckCallback(private val kind: Int, private val item: StatusMediaItem) : (Boolean) -> Unit {
    override fun invoke(exists: Boolean) {
        // A false result clears a downloaded mark set earlier, so the flag always follows the
        // latest check.
        item.isDownloaded = exists
    }
}

/** The media scan of a saved file needs no answer. */
class MediaScanCallback(private val kind: Int) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
