/*
 * Hides the binding's progress view after a 50 ms suspension, removing it from layout.
 */
package app.tabs

import android.view.View
import kotlinx.coroutines.delay
import ui.viewbinding.ViewBindingHolder

suspend fun hideViewAfterDelay(
    viewBinding: ViewBindingHolder
) {
    delay(50)
    viewBinding.progressView.visibility = View.GONE
}
