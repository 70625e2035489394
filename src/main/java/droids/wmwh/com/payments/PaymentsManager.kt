/*
 * Keeps pending purchase transactions in the local database and schedules an AddSubscriptionWorker
 * for each one. add stores a transaction if its orderId is new and then enqueues work. init
 * re-enqueues work for every stored row, and the worker calls delete after a successful upload.
 * The database work in add, delete and init runs in GlobalScope coroutines, so callers return
 * before it finishes.
 */
package droids.wmwh.com.payments

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.dao.TransactionDao
import com.drasabex.database.model.RoomTransaction
import droids.wmwh.com.payments.pending.PendingPayment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentsManager {

    private val transactionDao: TransactionDao? = DatabaseIntializer.db?.transactionDao()

    private fun loadAllTransactions(): List<RoomTransaction> {
        // A null DAO yields an empty list, so init schedules nothing and getPendingPayments
        // returns an empty list.
        return transactionDao?.getAll() ?: ArrayList()
    }

    fun add(transaction: RoomTransaction) {
        GlobalScope.launch {
            // Checking by orderId keeps a repeated add from inserting a second row, while work is
            // still enqueued either way.
            if (transactionDao?.findById(transaction.orderId) == null) {
                transactionDao?.insertAll(transaction)
            }

            loadAllTransactions()
            enqueueSubscriptionWork(transaction.orderId, transaction.productId)
        }
    }

    /**
     * Reads the stored transactions on the calling thread.
     */
    fun getPendingPayments(): List<PendingPayment> {
        return loadAllTransactions().map { PendingPayment(it.orderId, it.userNumberId, it.productId) }
    }

    fun delete(orderId: String) {
        GlobalScope.launch {
            transactionDao?.findById(orderId)?.let {
                transactionDao?.delete(it)
            }
        }
    }

    fun init() {
        GlobalScope.launch {
            loadAllTransactions().forEach {
                enqueueSubscriptionWork(it.orderId, it.productId)
            }
        }
    }

    fun enqueueSubscriptionWork(orderId: String, productId: String?) {
        // Cancelling everything tagged with this orderId first means repeated calls for one order
        // replace the queued upload rather than stack several.
        WorkManager.getInstance().cancelAllWorkByTag(orderId)
        val input = Data.Builder().putString("orderId", orderId)
            .putString("productId", productId)
            .build()


        val uploadWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(AddSubscriptionWorker::class.java).setInputData(input)
                .addTag(orderId)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

        WorkManager.getInstance().enqueue(uploadWorkRequest)
    }

    companion object {
        /**
         * Single shared instance, also used by AddSubscriptionWorker to delete finished orders.
         */
        val instance = PaymentsManager()
    }
}
