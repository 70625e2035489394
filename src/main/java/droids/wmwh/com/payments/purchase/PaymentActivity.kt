package droids.wmwh.com.payments.purchase

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.anjlab.android.iab.v3.PurchaseData
import com.drasabex.database.model.RoomTransaction
import droids.wmwh.com.payments.PaymentsManager
import droids.wmwh.com.payments.ProductOption
import droids.wmwh.com.payments.billing.BillingWrapper
import rx.subjects.BehaviorSubject

/**
 * Hosts the billing client for a PaymentFragment. The client is connected when a fragment
 * registers; purchaseSubject emits once it is ready. A purchase made is stored as a transaction,
 * which PaymentsManager queues for upload.
 */
abstract class PaymentActivity : AppCompatActivity(), PurchaseCallbacks {
    val purchaseSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var listener: PaymentStepListener? = null
    private var billing: PaymentComponent? = null
    private var userNumberId: Int = 0

    fun setListener(listener: PaymentStepListener) {
        this.listener = listener
        if (billing == null) {
            billing = BillingWrapper(this, null)
            billing?.connect(this)
        }
    }

    fun getDetails(productId: String?): ProductOption? {
        return productId?.let { billing?.getProductInfo(it) }
    }

    /**
     * The number id goes with the purchase as its developer payload.
     */
    fun startPurchase(userNumberId: Int, productId: String) {
        this.userNumberId = userNumberId
        billing?.purchase(this, productId, userNumberId.toString())
    }

    override fun onReady() {
        purchaseSubject.onNext(true)
    }

    override fun onError(errorCode: Int, throwable: Throwable?) {
        listener?.onStep(6)
    }

    override fun onPurchaseUpdated(productId: String, purchase: PurchaseData?) {
        val orderId = purchase?.orderId ?: return
        PaymentsManager.instance.add(RoomTransaction(userNumberId.toLong(), orderId, productId,
            purchase.purchaseToken, purchase.purchaseTime, purchase.packageName))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (billing?.handleActivityResult(requestCode, resultCode, data) != true) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        billing?.release()
        super.onDestroy()
    }
}
