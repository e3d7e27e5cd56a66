/*
 * A suspend block for a coroutine launch that, when invoked, only calls the helper's
 * refreshPurchases; it does not read the scope it receives.
 */
package billing

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The premium screen's loading block, launched in the helper's scope: it brings the owned purchases up to
 * date (connecting first when needed), so the screen's purchase collector sees them.
 */
class ProductsLoadingBlock(
    private val helper: ProductsPurchaseHelper,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.refreshPurchases()
    }
}
