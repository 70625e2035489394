/*
 * ViewModel with no state; PaymentFragment only requests it in onCreate.
 */
package droids.wmwh.com.payments.options

import androidx.lifecycle.ViewModel

class PaymentOptionsViewModel() : ViewModel() {
}
