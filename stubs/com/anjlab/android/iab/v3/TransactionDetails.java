// Stand-in for com.anjlab.android.iab.v3.TransactionDetails of anjlab's android-inapp-billing-v3,
// written for this app: a completed purchase as the BillingProcessor stand-in reports it (only
// when tests set it to paid). Not the library.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final PurchaseInfo purchaseInfo;

    TransactionDetails(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }
}
