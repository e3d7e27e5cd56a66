// Stand-in for Google Play Billing (com.android.billingclient is not served): the client over StandInStore.
// Answers come later on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class StandInBillingClient extends BillingClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    StandInBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Always connects with OK on a later main-looper turn, where the library can also report a
        // setup failure or a disconnection.
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
            ProductDetails details = StandInStore.product(wanted.getProductId(), wanted.getProductType());
            if (details != null) {
                found.add(details);
            }
        }
        main.post(() -> listener.onProductDetailsResponse(BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = StandInStore.purchases(params.getProductType());
        main.post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), owned));
    }

    /** The purchase screen of Play does not exist here: the flow starts and ends without a purchase. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        main.post(() -> purchasesListener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "No purchase can be made here."), null));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Acknowledges without checking ready, unlike the library, which answers
        // SERVICE_DISCONNECTED when the client is not connected.
        boolean known = StandInStore.acknowledge(params.getPurchaseToken());
        BillingResult result = known
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase.");
        main.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.");
    }
}
