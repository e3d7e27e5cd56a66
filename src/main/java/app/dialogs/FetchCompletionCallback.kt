/*
 * Reads the selection from the fragment's media adapter. By Android version, it either hands the
 * selected URIs to the fragment's pickerLauncher or starts DeleteMarkedFilesJob on the IO
 * dispatcher.
 */
package app.dialogs

import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import app.media2.DeleteMarkedFilesJob
import app.media2.MediaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The confirmed delete of the selected saved shorts. On Android 11 and later the files are the
 * MediaStore's: their indices wait in pendingItems while the system asks the user, and
 * PickerResultCallback removes them on consent. Earlier, the files are deleted directly.
 */
class FetchCompletionCallback(private val kind: Int, private val fragment: MediaFragment) : (Any?) -> Unit {
    override fun invoke(confirmed: Any?) {
        // Only a Boolean true goes on; null, false or any other value leaves everything untouched.
        if (confirmed != true) return
        val items = fragment.getMediaAdapter().items
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pending = fragment.pendingItems
            // Cleared first so indices from an earlier request never mix in, even when this
            // request turns out empty.
            pending.clear()
            // Records the adapter positions of selected items that have a uri. For example, items
            // 0 to 3 with 1 and 3 selected give pending [1, 3] and two URIs, and a selected item
            // without a uri is skipped.
            val uris = items.mapIndexedNotNull { index, item ->
                if (item.isSelected && item.uri != null) { pending.add(index); item.uri } else null
            }
            if (uris.isEmpty()) return
            val request = MediaStore.createDeleteRequest(fragment.requireContext().contentResolver, uris)
            fragment.pickerLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
        } else {
            // lifecycleScope cancels the job once the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) { DeleteMarkedFilesJob(fragment).run() }
        }
    }
}
