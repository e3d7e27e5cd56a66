/*
 * Enables the monthly and yearly buttons only when the list of owned purchases is empty.
 */
package app.handlers

import com.android.billingclient.api.Purchase
import ui.viewbinding.ActivityPremiumBinding

/**
 * The premium screen's reaction to the owned purchases: while a plan is owned, the plan buttons
 * are disabled.
 */
class PurchaseCollector(private val binding: ActivityPremiumBinding) : suspend (List<Purchase>) -> Unit {
    override suspend fun invoke(value: List<Purchase>) {
        // For example, one owned purchase of either plan gives false and disables both buttons.
        val canBuy = value.isEmpty()
        binding.monthlyButton.isEnabled = canBuy
        binding.yearlyButton.isEnabled = canBuy
    }
}
