/*
 * Uploads one stored purchase transaction to the server as a WorkManager job. The constructor
 * injects dataService through the Dagger component and connects a BillingWrapper. doWork reads
 * orderId and productId from the input data, loads the matching row from the local transaction
 * table, and waits for the upload observable to finish. On success it sends a broadcast and asks
 * PaymentsManager to delete the row. An upload error returns retry, and missing input or a missing
 * row returns failure.
 */
package droids.wmwh.com.payments

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.drasabex.database.DatabaseIntializer
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import droids.wmwh.com.payments.billing.BillingWrapper
import droids.wmwh.com.payments.purchase.DaggerPaymentComponentImpl
import droids.wmwh.com.payments.purchase.PaymentComponent
import app.analytics.TrackerFactory
import javax.inject.Inject

class AddSubscriptionWorker(
    val context: Context, private val params: WorkerParameters
) : Worker(context, params) {

    @Inject
    lateinit var dataService: RxRealDataService
    /**
     * transactionDao is null when DatabaseIntializer.db has not been set; findById is then skipped
     * and doWork returns failure.
     */
    private val transactionDao = DatabaseIntializer.db?.transactionDao()
    private var handler: PaymentComponent? = null

    /**
     * Injection runs in the constructor, so dataService is set before doWork reads it.
     */
    init {
        DaggerPaymentComponentImpl.builder().rxRealModule(RxRealModule())
            .trackerFactory(TrackerFactory(context)).build().injectWorker(this)

        handler = BillingWrapper(context, null)
        handler?.connect(null)
    }

    override fun doWork(): Result {
        // Each nested let exits through its own run branch, so a missing orderId, a missing
        // productId or no stored row for the order ends the work with failure instead of retry.
        return params.inputData.getString("orderId")?.let { orderId ->
            params.inputData.getString("productId")?.let { productId ->
                val transaction = transactionDao?.findById(orderId)
                transaction?.let {
                    handler?.let {
                        it.isPurchased(productId)
                        val observable = dataService.addTransaction(
                            transaction.userNumberId,
                            transaction.productId,
                            transaction.transactionToken,
                            transaction.orderId
                        )

                        // Set by the callbacks before the outcome is checked below
                        var success = false
                        // toBlocking makes subscribe wait on the worker thread until the
                        // observable completes or errors, so success is settled before the check
                        // below.
                        observable.toBlocking()
                            .subscribe({
                                context.sendBroadcast(Intent("com.mycompany.myapp.SOME_MESSAGE"))
                                success = true

                            }, { error ->
                                Log.d("RETRYER", error.localizedMessage)
                                // An error leaves success false, so WorkManager reschedules the
                                // job under its backoff policy and the stored row stays in place.
                                success = false
                            })

                        if (success) {
                            // Removing the row means a later PaymentsManager.init will not enqueue
                            // this order again; the delete runs asynchronously, after success is
                            // already returned.
                            PaymentsManager.instance.delete(orderId)
                            return Result.success()
                        } else
                            return Result.retry()
                    } ?: run {
                        return Result.retry()
                    }
                } ?: run {
                    return Result.failure()
                }
            } ?: run {
                return Result.failure()
            }
        } ?: run {
            return Result.failure()
        }
    }
}
