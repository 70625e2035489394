package droids.wmwh.com.payments.purchase

import android.app.Activity
import android.content.Intent
import droids.wmwh.com.payments.ProductOption
import f.b.a.a.a.d_2

/**
 * Payment provider contract. Product ids are Strings here, unlike the Int in
 * PurchaseCallbacks.onError.
 */
interface PaymentComponent {
    fun startPayment(activity: Activity, productId: String, phoneNumberId: String)
    fun isReady(): Boolean
    fun getPaymentDetails(productId: String): ProductOption?
    fun hasPaymentMethod(productId: String): Boolean
    fun getPaymentListener(productId: String): d_2?
    fun isAvailable(): Boolean
    fun isSupported(productId: String): Boolean
    fun setCallback(callback: PurchaseCallbacks?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun clearPayment()
    fun reset()
}
