package droids.wmwh.com.payments.billing

import android.app.Activity
import android.content.Context
import android.content.Intent

import droids.wmwh.com.payments.BillingConfig
import droids.wmwh.com.payments.ProductInfo
import droids.wmwh.com.payments.service.BillingService
import droids.wmwh.com.payments.purchase.PurchaseCallbacks

import f.b.a.a.a.c
import f.b.a.a.a.d_2
import f.b.a.a.a.i_2

/**
 * Adapts the billing client to BillingService and forwards its callbacks to the current listener,
 * which may be null.
 */
class BillingWrapper(private val context: Context,
                     private var listener: PurchaseCallbacks?) : BillingService, c.c_2 {
  private val billingClient: c = c(context, BillingConfig.SUBSCRIPTIONS, this)

  /**
   * Dropped silently once release has cleared the listener.
   */
  override fun a(code: Int, error: Throwable?) {
    listener?.onError(code, error)
  }

  override fun b() {
    listener?.onReady()
  }

  override fun h() {
  }

  /**
   * Returns null when the client has no record for the product or its nested data is absent.
   */
  override fun getProductDetails(productId: String): d_2? {
    val info = this.billingClient.s(productId)
    return info?.j?.h
  }

  override fun refresh() {
    billingClient.F()
  }

  /**
   * Refreshes first so the check runs against a fresh state rather than the last one cached.
   */
  override fun isPurchased(productId: String): Boolean {
    this.billingClient.F()
    return this.billingClient.n(productId)
  }

  override fun isAvailable(): Boolean  = c.z(context)

  override fun wasPurchased(productId: String): Boolean = this.billingClient.D(productId)

  override fun handleActivityResult(requestCode: Int, resultCode: Int,
                                    data: Intent?) = this.billingClient.x(requestCode, resultCode, data)

  override fun isReady(): Boolean  = this.billingClient.B()

  override fun purchase(activity: Activity, productId: String, developerPayload: String) {
    this.billingClient.H(activity, productId, developerPayload)
  }

  override fun getProductInfo(productId: String): ProductInfo? {
    val details = this.billingClient.q(productId)
    return details?.let {
      ProductInfo(it.g, it.t, it.f)
    }
  }

  /**
   * The listener is cleared before the client is released so no callback reaches a caller that has
   * let go.
   */
  override fun release() {
    listener = null
    this.billingClient.L()
  }

  /**
   * The listener is set before connecting so the ready callback from the client is not lost.
   */
  override fun connect(listener: PurchaseCallbacks?) {
    this.listener = listener
    this.billingClient.y()
    refresh()
  }

  /**
   * Passes a null purchase when information or its nested part is missing; nothing is sent without
   * a listener.
   */
  override fun o(productId: String, information: i_2?) {
    listener?.let {
      val purchase : d_2? =
        if(information != null && information.j != null) information.j?.h
        else null

      it.onPurchaseUpdated(productId, purchase)
    }
  }
}
