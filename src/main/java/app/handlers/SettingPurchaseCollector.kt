package app.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.lanrinor.statussaver.savevideos.downloader.ui.activities.SettingActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectSettingPurchases(activity: SettingActivity) {
    // Collection stops below RESUMED and restarts on resume, so updates only reach a resumed
    // screen.
    val flow = activity.productsPurchaseHelper.state.flowWithLifecycle(
        activity.lifecycle,
        Lifecycle.State.RESUMED,
    )
    flow.collectLatest(ProgressVisibilityCollector(activity))
}
