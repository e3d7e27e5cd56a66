/*
 * Handles the user's answer to a media fragment's delete request.
 */
package app.pickers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.media2.MediaFragment
import app.media2.RemoveIndicesJob
import kotlinx.coroutines.launch

/** The answer to the MediaStore delete request: on consent the deleted rows leave the list. */
class PickerResultCallback(private val kind: Int, private val fragment: MediaFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The removal runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first.
            fragment.lifecycleScope.launch { RemoveIndicesJob(fragment).run() }
        } else {
            // On refusal or cancel the pending items are cleared, so no declined item stays
            // pending.
            fragment.pendingItems.clear()
        }
    }
}
