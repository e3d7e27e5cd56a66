/*
 * Wraps one Play Billing client that is built on first use. Product queries feed a replayed flow
 * and a details list. Purchases from Play's listener and from owned-purchase queries pass through
 * one filter that decides premium, and the result goes to preferences and two state flows.
 * loadProducts must run before purchase, since purchase only finds products a query has stored.
 * Every suspend path connects on demand through connectedClient.
 */
package billing

import android.app.Activity
import android.content.Context
import app.billing.BillingManager
import app.tabs.ProductsResult
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import helpers.InternetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.AppPreferences
import kotlin.coroutines.resume

/**
 * The app's Play Billing helper: connects, loads the premium subscriptions (monthly and yearly), launches a
 * purchase and keeps the owned purchases. [state] is true while a premium purchase is owned, and the premium
 * flag in [preferences] follows it; it is never set here except from a purchase that billing reports.
 */
class ProductsPurchaseHelper(
    private val context: Context,
    private val internetController: InternetController,
    private val preferences: AppPreferences,
    @JvmField val scope: CoroutineScope,
) : BillingManager, PurchasesUpdatedListener {

    /** The loaded products, null until a query has answered. */
    @JvmField
    var productDetails: List<ProductDetails>? = null

    /**
     * Seeded from the stored flag, so collectors see the last known premium status before billing
     * answers.
     */
    private val premium = MutableStateFlow(preferences.isPremium())
    val state: StateFlow<Boolean> = premium.asStateFlow()

    private val ownedPurchases = MutableStateFlow<List<Purchase>>(emptyList())
    val purchases: StateFlow<List<Purchase>> = ownedPurchases.asStateFlow()

    /**
     * A replay of one lets a screen that subscribes after the query still get the latest result.
     */
    private val products = MutableSharedFlow<ProductsResult>(replay = 1)
    val productsFlow: SharedFlow<ProductsResult> = products.asSharedFlow()

    private var billingClient: BillingClient? = null

    /** Builds the client and connects; once connected the owned purchases are read. Other calls build it too. */
    fun initialize() {
        client()
        scope.launch { refreshPurchases() }
    }

    /**
     * Synchronized so that concurrent first callers cannot build two clients; later calls return
     * the stored one.
     */
    @Synchronized
    private fun client(): BillingClient =
        billingClient ?: BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }

    /** Queries the products; the answer goes to [productsFlow] and [productDetails]. */
    fun loadProducts() {
        scope.launch { queryProducts() }
    }

    /** Starts Play's purchase flow for the product; false when it cannot start. */
    fun purchase(activity: Activity, productId: String): Boolean {
        // Reads the field rather than calling client(), so before initialize or any query this
        // returns false without building a client.
        val client = billingClient
        val details = productDetails?.firstOrNull { it.productId == productId }
        if (client == null || !client.isReady || details == null) return false
        // Uses the first offer's token; it is null when the product has no subscription offers.
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        val result = client.launchBillingFlow(activity, params)
        // OK only means the flow opened; the purchase itself arrives later through
        // onPurchasesUpdated.
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Cancelled or failed results, and a null list, leave the premium state as it was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            onPurchases(purchases)
        }
    }

    /** Connects when needed and reads the owned subscriptions. */
    suspend fun refreshPurchases() {
        // When the connection fails, the stored purchases and the premium state stay unchanged.
        val client = connectedClient() ?: return
        val owned = suspendCancellableCoroutine<List<Purchase>> { cont ->
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { result, list ->
                cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
            }
        }
        // A failed query resumes with an empty list, so reaching here after an error clears
        // premium just as having no subscription does.
        onPurchases(owned)
    }

    private suspend fun queryProducts() {
        // Checked first, so when offline no connection is attempted at all.
        if (!internetController.isConnected()) {
            products.emit(ProductsResult.Error("No internet connection"))
            return
        }
        val client = connectedClient()
        if (client == null) {
            products.emit(ProductsResult.Error("Billing is not available"))
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                PRODUCT_IDS.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            )
            .build()
        val (result, list) = suspendCancellableCoroutine<Pair<BillingResult, List<ProductDetails>>> { cont ->
            client.queryProductDetailsAsync(params) { result, list -> cont.resume(result to list) }
        }
        // On error, productDetails keeps its earlier value, so purchase can still use products
        // from an earlier successful query.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            products.emit(ProductsResult.Error(result.debugMessage))
            return
        }
        // Stored even when empty, so purchase then finds no product and returns false.
        productDetails = list
        if (list.isEmpty()) {
            products.emit(ProductsResult.Error("No products"))
        } else {
            products.emit(ProductsResult.Success(list.map { it.toProduct() }))
        }
    }

    private suspend fun connectedClient(): BillingClient? {
        val client = client()
        // A ready client is reused; otherwise the call suspends until setup reports back.
        if (client.isReady) return client
        val connected = suspendCancellableCoroutine<Boolean> { cont ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The listener can fire again, for example with a disconnect after setup; the
                    // isActive guard stops a second resume, which would throw.
                    if (cont.isActive) cont.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }

                override fun onBillingServiceDisconnected() {
                    if (cont.isActive) cont.resume(false)
                }
            })
        }
        return if (connected) client else null
    }

    private fun onPurchases(list: List<Purchase>) {
        // Only PURCHASED entries for the two premium IDs count. For example, a pending monthly
        // purchase plus a purchased yearly one leaves one owned purchase, so premium is true.
        val owned = list.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.any { id -> id in PRODUCT_IDS }
        }
        ownedPurchases.value = owned
        val isPremium = owned.isNotEmpty()
        // Preferences are written before the flow updates, so code reacting to state reads the
        // same value from preferences.
        preferences.setPremium(isPremium)
        premium.value = isPremium
        // Play refunds purchases that stay unacknowledged, so each new purchase is acknowledged
        // here; one that is already acknowledged is skipped.
        owned.filter { !it.isAcknowledged }.forEach { acknowledge(it) }
    }

    private fun acknowledge(purchase: Purchase) {
        // The answer is ignored; a purchase that is still unacknowledged is tried again on the
        // next pass through onPurchases.
        val client = billingClient ?: return
        client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) {}
    }

    private fun ProductDetails.toProduct(): ProductsResult.Product {
        // The price text of the first offer's first pricing phase, or empty when the product has
        // no offer or phase.
        val price = subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.orEmpty()
        return ProductsResult.Product(productId, title, price)
    }

    companion object {
        /** The premium subscriptions: monthly and yearly. */
        const val PRODUCT_MONTHLY = "premium_monthly"
        const val PRODUCT_YEARLY = "premium_yearly"
        /**
         * The same list drives both the product query and the owned-purchase filter, so a new ID
         * added here counts for both.
         */
        val PRODUCT_IDS = listOf(PRODUCT_MONTHLY, PRODUCT_YEARLY)
    }
}
