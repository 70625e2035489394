package droids.wmwh.com.payments.purchase

import f.b.a.a.a.d_2

/**
 * Callbacks a purchase flow reports to: errors, option requests and completion.
 */
interface PurchaseCallbacks {
    fun onError(productId: Int, throwable: Throwable)
    fun requestOptions(phoneNumberId: String, listener: d_2)
    fun onDone()
}
