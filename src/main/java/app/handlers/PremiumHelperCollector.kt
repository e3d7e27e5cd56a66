/*
 * Feeds every value of the activity's productsPurchaseHelper.state to BooleanCallback, with no
 * lifecycle gating, for as long as the launching coroutine lives.
 */
package app.handlers

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectPremiumHelperState(activity: PremiumActivity) {
    // A newer state cancels handling of an older one still in progress.
    activity.productsPurchaseHelper.state.collectLatest(BooleanCallback(activity))
}

/** collectPremiumHelperState as the suspend block PremiumActivity launches. */
class PremiumHelperCollector(private val activity: PremiumActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectPremiumHelperState(activity)
}
