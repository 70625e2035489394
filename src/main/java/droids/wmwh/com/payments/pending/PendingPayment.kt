/*
 * Mutable record of one pending order; every field has a default value.
 */
package droids.wmwh.com.payments.pending

data class PendingPayment(
    var orderId: String? = null,
    var userNumberId: Long = 0,
    var productId: String? = null)
