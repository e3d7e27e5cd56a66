package app.handlers

import com.lanrinor.statussaver.savevideos.downloader.ui.activities.PremiumActivity
import kotlinx.coroutines.flow.collectLatest
import ui.viewbinding.ActivityPremiumBinding

/**
 * collectLatest cancels an unfinished PurchaseCollector call when a newer purchase list arrives.
 */
internal suspend fun collectPremiumPurchases(
    activity: PremiumActivity,
    binding: ActivityPremiumBinding,
) {
    activity.productsPurchaseHelper.purchases.collectLatest(PurchaseCollector(binding))
}
