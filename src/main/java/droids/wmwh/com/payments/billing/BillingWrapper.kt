/*
 * Adapts the subscription BillingProcessor to PaymentComponent and relays its handler callbacks to
 * a PurchaseCallbacks listener. The processor is created when the wrapper is constructed, with the
 * wrapper itself as its handler. connect stores the listener, initializes the processor and
 * reloads owned purchases. release clears the listener before releasing the processor, so
 * callbacks that arrive after it do nothing. The query methods read subscription data straight
 * from the processor.
 */
package droids.wmwh.com.payments.billing

import android.app.Activity
import android.content.Context
import android.content.Intent

import droids.wmwh.com.payments.BillingConfig
import droids.wmwh.com.payments.ProductOption
import droids.wmwh.com.payments.purchase.PaymentComponent
import droids.wmwh.com.payments.purchase.PurchaseCallbacks

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseData
import com.anjlab.android.iab.v3.TransactionDetails

/**
 * Adapts the billing client to PaymentComponent and forwards its callbacks to the current listener,
 * which may be null.
 */
class BillingWrapper(private val context: Context,
                     private var listener: PurchaseCallbacks?) : PaymentComponent, BillingProcessor.IBillingHandler {
  /**
   * Passing this during construction makes the wrapper the handler for every processor callback
   * below.
   */
  private val billingClient: BillingProcessor = BillingProcessor(context, BillingConfig.SUBSCRIPTIONS, this)

  override fun onBillingError(code: Int, error: Throwable?) {
    listener?.onError(code, error)
  }

  override fun onBillingInitialized() {
    listener?.onReady()
  }

  /**
   * This event is not forwarded, so the listener never hears of a restored history.
   */
  override fun onPurchaseHistoryRestored() {
  }

  /**
   * Returns null when the processor has no subscription transaction for productId, or when that
   * transaction has no purchase info.
   */
  override fun getProductDetails(productId: String): PurchaseData? {
    val info = this.billingClient.getSubscriptionTransactionDetails(productId)
    return info?.purchaseInfo?.purchaseData
  }

  override fun refresh() {
    billingClient.loadOwnedPurchasesFromGoogle()
  }

  /**
   * Each call reloads owned purchases before the subscription check, so the check costs a reload
   * every time.
   */
  override fun isPurchased(productId: String): Boolean {
    this.billingClient.loadOwnedPurchasesFromGoogle()
    return this.billingClient.isSubscribed(productId)
  }

  override fun isAvailable(): Boolean  = BillingProcessor.isIabServiceAvailable(context)

  /**
   * Uses the processor's isPurchased check, not isSubscribed as isPurchased above does, and does
   * no reload first.
   */
  override fun wasPurchased(productId: String): Boolean = this.billingClient.isPurchased(productId)

  /**
   * Returns the processor's verdict on whether it handled this activity result.
   */
  override fun handleActivityResult(requestCode: Int, resultCode: Int,
                                    data: Intent?) = this.billingClient.handleActivityResult(requestCode, resultCode, data)

  override fun isReady(): Boolean  = this.billingClient.isInitialized()

  override fun purchase(activity: Activity, productId: String, developerPayload: String) {
    this.billingClient.subscribe(activity, productId, developerPayload)
  }

  /**
   * Maps the listing's title, price text and id into a ProductOption, or returns null when no
   * listing is found for productId.
   */
  override fun getProductInfo(productId: String): ProductOption? {
    val details = this.billingClient.getSubscriptionListingDetails(productId)
    return details?.let {
      ProductOption(it.title, it.priceText, it.productId)
    }
  }

  override fun release() {
    listener = null
    this.billingClient.release()
  }

  /**
   * The listener is stored before initialize so that callbacks raised by initialization can reach
   * it.
   */
  override fun connect(listener: PurchaseCallbacks?) {
    this.listener = listener
    this.billingClient.initialize()
    refresh()
  }

  /**
   * When there is no listener, nothing happens. Missing details or purchase info are reported as
   * null purchase data.
   */
  override fun onProductPurchased(productId: String, information: TransactionDetails?) {
    listener?.let {
      val purchase : PurchaseData? =
        if(information != null && information.purchaseInfo != null) information.purchaseInfo?.purchaseData
        else null

      it.onPurchaseUpdated(productId, purchase)
    }
  }
}
