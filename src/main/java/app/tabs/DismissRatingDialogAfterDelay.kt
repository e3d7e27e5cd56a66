/*
 * Closes the rating dialog one second after the block is launched.
 */
package app.tabs

import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Waits one second before dismissing the dialog through the activity.
 */
suspend fun dismissRatingDialogAfterDelay(activity: MainActivity, dialog: AlertDialog) {
    // delay is cancellable, so if the launching scope is cancelled during the wait, the dialog is
    // not dismissed here.
    delay(1000)
    activity.dismissDialog(dialog)
}

/**
 * dismissRatingDialogAfterDelay as the suspend block RatingChangeListener launches.
 */
class DismissRatingDialogAfterDelay(
    private val activity: MainActivity,
    private val dialog: AlertDialog,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation passed to the constructor is ignored; the block only calls the function
     * above.
     */
    override suspend fun invoke(scope: CoroutineScope) = dismissRatingDialogAfterDelay(activity, dialog)
}
