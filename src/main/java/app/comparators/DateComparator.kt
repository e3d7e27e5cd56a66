/*
 * Comparing b's time to a's reverses the order, so larger times come first; for example, times 200
 * and 100 put the 200 item ahead. Any other value, null included, counts as 0 and sorts last.
 */
package app.comparators

import app.model.StatusMediaItem
import java.io.File

/**
 * Newest first: status items by their date, files by their last-modified time. The kind only
 * tells which list sorts with it (2, 4: items; 3, 5: files).
 */
class DateComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = time(b).compareTo(time(a))

    private fun time(value: Any?): Long = when (value) {
        is StatusMediaItem -> value.date
        is File -> value.lastModified()
        else -> 0L
    }
}
