// Stand-in for com.anjlab.android.iab.v3.PurchaseInfo of anjlab's android-inapp-billing-v3,
// written for this app: holds the data of a completed purchase. Not the library.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final PurchaseData purchaseData;

    PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
