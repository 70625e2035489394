/*
 * Callback for numbered payment steps; PaymentFragment reacts only to step 6.
 */
package droids.wmwh.com.payments.purchase

interface PaymentStepListener {
    fun onStep(step: Int)
}
