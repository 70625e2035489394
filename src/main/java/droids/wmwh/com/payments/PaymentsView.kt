package droids.wmwh.com.payments

/**
 * Implemented by the screen that lists the numbers: the list asks it to start the payment of a
 * number and to report a problem with one.
 */
interface PaymentsView {
    fun onSubscriptionChanged(subscriptionId: Int, position: Int, enabled: Boolean)

    fun showError(type: Int, phoneNumber: String?, errorMessage: String?)
}
