// Stand-in for com.anjlab.android.iab.v3.SkuDetails of anjlab's android-inapp-billing-v3, written
// for this app: a product as the store lists it (title, price text). The BillingProcessor
// stand-in lists only what tests put in its listings. Not the library.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String title;
    public final String priceText;

    SkuDetails(String productId, String title, String priceText) {
        this.productId = productId;
        this.title = title;
        this.priceText = priceText;
    }
}
