package app.handlers

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectPremiumHelperState(activity: PremiumActivity) {
    // collectLatest drops an unfinished callback once a newer state value is emitted.
    activity.productsPurchaseHelper.state.collectLatest(BooleanCallback(activity))
}
