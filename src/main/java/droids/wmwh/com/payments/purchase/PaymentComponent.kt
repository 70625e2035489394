/*
 * Contract for a billing provider. A caller connects with PurchaseCallbacks, checks readiness,
 * reads product info and purchase data, and starts purchases from an Activity. It passes activity
 * results back through handleActivityResult and can refresh or release the connection.
 */
package droids.wmwh.com.payments.purchase

import android.app.Activity
import android.content.Intent
import droids.wmwh.com.payments.ProductOption
import com.anjlab.android.iab.v3.PurchaseData

/**
 * Payment provider contract.
 */
interface PaymentComponent {
    /**
     * Launches the purchase flow for productId from the given Activity, with developerPayload
     * attached.
     */
    fun purchase(activity: Activity, productId: String, developerPayload: String)
    fun isReady(): Boolean
    fun getProductInfo(productId: String): ProductOption?
    fun isPurchased(productId: String): Boolean
    fun getProductDetails(productId: String): PurchaseData?
    fun isAvailable(): Boolean
    fun wasPurchased(productId: String): Boolean
    fun connect(listener: PurchaseCallbacks?)
    /**
     * Returns a Boolean telling the caller whether this result was handled.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun release()
    fun refresh()
}
