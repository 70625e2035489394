/*
 * Handles the delete dialog's confirm button: it deletes the order through PaymentsManager,
 * skipping the delete when orderId is null, and always dismisses the dialog.
 */
package droids.wmwh.com.payments.pending

import android.content.DialogInterface

import droids.wmwh.com.payments.PaymentsManager

class ConfirmDeleteListener(private val pendingPayment: PendingPayment) : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, which: Int) {
    pendingPayment.orderId?.let { PaymentsManager.instance.delete(it) }
    dialogInterface.dismiss()
  }
}
