/* Stand-in for Play Billing's UnfetchedProduct (billing service not served): a product id the store does not know. */
package com.android.billingclient.api;

public class UnfetchedProduct {
    static final int PRODUCT_NOT_FOUND = 2;

    private final String productId;
    private final int statusCode;

    UnfetchedProduct(String productId, int statusCode) {
        this.productId = productId;
        this.statusCode = statusCode;
    }

    public String getProductId() {
        return productId;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
