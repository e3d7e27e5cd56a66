/*
 * Feeds productsPurchaseHelper.state to ProgressVisibilityCollector, but only while
 * SettingActivity is RESUMED; SettingPurchaseCollector is the launchable wrapper.
 */
package app.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectSettingPurchases(activity: SettingActivity) {
    // RESUMED stops upstream collection whenever the activity pauses and starts it again on
    // resume, a narrower window than the STARTED used for message details.
    val flow = activity.productsPurchaseHelper.state.flowWithLifecycle(
        activity.lifecycle,
        Lifecycle.State.RESUMED,
    )
    flow.collectLatest(ProgressVisibilityCollector(activity, null) as suspend (Boolean) -> Unit)
}

/** collectSettingPurchases as the suspend block SettingActivity launches. */
class SettingPurchaseCollector(private val activity: SettingActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectSettingPurchases(activity)
}
