package droids.wmwh.com.payments.purchase

import com.anjlab.android.iab.v3.PurchaseData

/**
 * Callbacks a purchase flow reports to: errors, a purchase made, and the billing client ready.
 */
interface PurchaseCallbacks {
    fun onError(errorCode: Int, throwable: Throwable?)
    fun onPurchaseUpdated(productId: String, purchase: PurchaseData?)
    fun onReady()
}
