/*
 * Injection targets; PaymentDataLoader calls injectDataLoader from its init block, so its fields
 * are set before its constructor returns.
 */
package droids.wmwh.com.payments.purchase

import droids.wmwh.com.payments.AddSubscriptionWorker

interface ServiceInjector {
    fun injectWorker(worker: AddSubscriptionWorker)
    fun injectDataLoader(dataLoader: PaymentDataLoader)
}
