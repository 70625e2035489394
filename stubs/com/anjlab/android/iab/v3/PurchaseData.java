// Stand-in for com.anjlab.android.iab.v3.PurchaseData of anjlab's android-inapp-billing-v3,
// written for this app: what a completed purchase records. Not the library.
package com.anjlab.android.iab.v3;

import java.util.Date;

public class PurchaseData {
    public final String orderId;
    public final String packageName;
    public final String productId;
    public final Date purchaseTime;
    public final String developerPayload;
    public final String purchaseToken;

    PurchaseData(String orderId, String packageName, String productId, Date purchaseTime,
                 String developerPayload, String purchaseToken) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.purchaseToken = purchaseToken;
    }
}
