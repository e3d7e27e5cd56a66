// Stand-in for Google Play Billing (com.android.billingclient is not served): what the store holds in this
// process. It starts empty (no product, no purchase: the app stays unpaid); only a test's own call
// (addSubscription, setPurchase, clear) changes it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {
    private static final Map<String, ProductDetails> PRODUCTS = new LinkedHashMap<>();
    private static final Map<String, Purchase> PURCHASES = new LinkedHashMap<>();

    private StandInStore() {
    }

    /** For tests: a product the store then offers (a subscription with one offer at this price). */
    public static synchronized ProductDetails addSubscription(String productId, String title, String formattedPrice, long priceAmountMicros) {
        ProductDetails details = new ProductDetails(productId, BillingClient.ProductType.SUBS, title, formattedPrice);
        PRODUCTS.put(productId, details);
        return details;
    }

    /** For tests: the user owns this product from now on. */
    public static synchronized Purchase setPurchase(String productId, boolean acknowledged) {
        Purchase purchase = new Purchase(productId, "token-" + productId, acknowledged);
        PURCHASES.put(purchase.getPurchaseToken(), purchase);
        return purchase;
    }

    /** For tests: empties the store. */
    public static synchronized void clear() {
        PRODUCTS.clear();
        PURCHASES.clear();
    }

    static synchronized ProductDetails product(String productId, String productType) {
        ProductDetails details = PRODUCTS.get(productId);
        return details != null && details.getProductType().equals(productType) ? details : null;
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : PURCHASES.values()) {
            ProductDetails details = PRODUCTS.get(purchase.getProducts().get(0));
            String type = details == null ? BillingClient.ProductType.SUBS : details.getProductType();
            if (type.equals(productType)) {
                owned.add(purchase);
            }
        }
        return owned;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        Purchase purchase = PURCHASES.get(purchaseToken);
        if (purchase == null) {
            return false;
        }
        purchase.acknowledged = true;
        return true;
    }
}
