/*
 * Collects the purchase helper's products only while the activity is resumed, resetting both
 * labels to remote text on each emission and then, for a success, showing the first product's
 * price instead.
 */
package app.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.lanrinor.statussaver.savevideos.downloader.MainActivity
import kotlinx.coroutines.flow.collectLatest
import ui.viewbinding.ViewBindingHolder

suspend fun collectProductsOnResume(
    activity: MainActivity,
    viewModel: ViewBindingHolder
) {
    val productsPurchaseHelper = activity.productsPurchaseHelper

    productsPurchaseHelper
        .productsFlow
        .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
        .collectLatest { products ->
            viewModel.ss8.text = Remote.get_proVersion_2()
            viewModel.removeAds.text = Remote.get_removeAdText_2()
            // An error result leaves the remote pro-version text set just above.
            when (products) {
                is ProductsResult.Success -> {
                    viewModel.ss8.text = products.firstProduct.price
                }
                is ProductsResult.Error -> {}
            }
        }
}
