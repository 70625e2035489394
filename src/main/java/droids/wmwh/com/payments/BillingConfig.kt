package droids.wmwh.com.payments

/**
 * The licence key the billing client checks every purchase signature against.
 */
object BillingConfig {
    val SUBSCRIPTIONS: String = RsaKeyHolder.publicKey
}
