/*
 * Contract for filling a PaymentFragment's @Inject fields.
 */
package droids.wmwh.com.payments.options

interface PaymentOptionsInjector {
    fun inject(fragment: PaymentFragment)
}
