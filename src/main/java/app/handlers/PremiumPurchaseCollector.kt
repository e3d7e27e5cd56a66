/*
 * Feeds each emission of productsPurchaseHelper.purchases to a PurchaseCollector built around the
 * premium screen's binding; PremiumPurchaseCollector is the launchable wrapper.
 */
package app.handlers

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity
import kotlinx.coroutines.flow.collectLatest
import ui.viewbinding.ActivityPremiumBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun collectPremiumPurchases(
    activity: PremiumActivity,
    binding: ActivityPremiumBinding,
) {
    // Unlike SettingPurchaseCollector this is not gated by lifecycle, so it runs until its
    // coroutine is cancelled, and collectLatest drops unfinished work for superseded values.
    activity.productsPurchaseHelper.purchases.collectLatest(PurchaseCollector(binding))
}

/** collectPremiumPurchases as the suspend block PremiumActivity launches. */
class PremiumPurchaseCollector(
    private val activity: PremiumActivity,
    private val binding: ActivityPremiumBinding,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectPremiumPurchases(activity, binding)
}
