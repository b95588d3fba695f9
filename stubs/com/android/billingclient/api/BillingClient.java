/* Stand-in for Play Billing's BillingClient (billing service not served): knows the app's two subscriptions, and the user never pays. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    // The store's catalogue: product id -> price of its single (base) pricing phase.
    private static final String[][] CATALOGUE = {
            {"coord_uyelik_1", "$1.99"},
            {"coord_uyelik_4", "$9.99"},
    };

    // Purchases the Play account holds. Empty: nothing is paid, and a purchase flow ends cancelled.
    // Package-private on purpose: only a test placed in this package can make the user "paid".
    static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(ok()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>(ownedPurchases);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(ok(), found));
    }

    // Answers in the order asked; ids not in the catalogue come back as UnfetchedProduct.
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        List<UnfetchedProduct> missing = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            String[] entry = catalogueEntry(product.productId);
            if (entry != null && ProductType.SUBS.equals(product.productType)) {
                found.add(new ProductDetails(entry[0], entry[1]));
            } else {
                missing.add(new UnfetchedProduct(product.productId, UnfetchedProduct.PRODUCT_NOT_FOUND));
            }
        }
        QueryProductDetailsResult result = new QueryProductDetailsResult(found, missing);
        mainHandler.post(() -> listener.onProductDetailsResponse(ok(), result));
    }

    // The flow opens (OK) and then ends: cancelled by the user, unless the account owns the product.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getProducts().contains(productId)) bought.add(purchase);
        }
        if (bought.isEmpty()) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        } else {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(ok(), bought));
        }
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(ok()));
    }

    private static String[] catalogueEntry(String productId) {
        for (String[] entry : CATALOGUE) {
            if (entry[0].equals(productId)) return entry;
        }
        return null;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static class ProductType {
        public static final String SUBS = "subs";
    }
}
