/*
 * Waits one second, then dismisses the activity's permission-setting dialog if one is set.
 */
package app.tabs

import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import kotlinx.coroutines.delay

suspend fun dismissDialogAfterDelay(activity: MainActivity) {
    delay(1000)
    activity.permissionSettingAlertDialog?.dismiss()
}
