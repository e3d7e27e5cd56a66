package app.tabs

import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import dialogs.PermissionDialog
import kotlinx.coroutines.delay

/**
 * Waits one second before dismissing the dialog through the activity.
 */
suspend fun applyPermissionAfterDelay(activity: MainActivity, dialog: PermissionDialog) {
    delay(1000)
    activity.dismissDialog(dialog)
}
