package com.anjlab.android.iab.v3;

/** Test access to the billing stand-in's store: what it lists, and whether flows end paid. */
public final class BillingStore {

    private BillingStore() {
    }

    public static void list(String productId, String title, String price) {
        BillingProcessor.listings.put(productId, new SkuDetails(productId, title, price));
    }

    public static void paid(boolean paid) {
        BillingProcessor.paid = paid;
    }

    public static void reset() {
        BillingProcessor.listings.clear();
        BillingProcessor.paid = false;
    }
}
