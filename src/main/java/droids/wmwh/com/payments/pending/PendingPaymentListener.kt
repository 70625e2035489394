package droids.wmwh.com.payments.pending

/**
 * Actions the pending-payments list asks its host to perform for one chosen payment.
 */
interface PendingPaymentListener {

  fun markResolved(pendingPayment: PendingPayment)

  fun confirmDelete(pendingPayment: PendingPayment)

  fun emailSupport(pendingPayment: PendingPayment)
}
