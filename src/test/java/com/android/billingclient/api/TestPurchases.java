package com.android.billingclient.api;

/** Test-only switch of the billing stand-in: makes the Play account own a purchase, and clears it. */
public class TestPurchases {

    public static void own(Purchase purchase) {
        BillingClient.ownedPurchases.add(purchase);
    }

    public static void clear() {
        BillingClient.ownedPurchases.clear();
    }
}
