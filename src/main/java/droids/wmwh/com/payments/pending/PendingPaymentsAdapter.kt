/*
 * Shows each pending payment as a row with its order id and a popup menu. Each menu item id is
 * mapped to the matching listener call for that row's payment. Unknown ids return false, so the
 * menu treats them as unhandled. replacePayments swaps in the whole list and redraws every row.
 */
package droids.wmwh.com.payments.pending

import android.view.LayoutInflater
import android.view.ViewGroup
import android.wmwh.com.payments.R

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

/**
 * The list starts empty; the activity fills it through replacePayments.
 */
class PendingPaymentsAdapter(private val listener: PendingPaymentListener) : RecyclerView.Adapter<PendingPaymentViewHolder>() {
  private val payments: MutableList<PendingPayment>

  init {
    this.payments = mutableListOf()
  }

  override fun getItemCount(): Int {
    return payments.size
  }

  override fun onBindViewHolder(holder: PendingPaymentViewHolder, position: Int) {
    // The payment is captured when the row is bound, so menu actions apply to that payment. A
    // recycled holder gets a new click listener on its next bind.
    val payment = payments[position]
    holder.titleView?.let { it.text = payment.orderId }
    holder.menuButton?.let {
      it.setOnClickListener {
        val popupMenu = PopupMenu(it.context, it)
        popupMenu.inflate(R.menu.menu_pending_payment)
        // Returning true tells the popup that the item click was consumed.
        popupMenu.setOnMenuItemClickListener { menuItem ->
          when {
            menuItem.itemId == R.id.action_email_support -> {
              listener.emailSupport(payment)
              true
            }
            menuItem.itemId == R.id.action_delete -> {
              listener.confirmDelete(payment)
              true
            }
            menuItem.itemId == R.id.action_mark_resolved -> {
              listener.markResolved(payment)
              true
            }
            else -> false
          }
        }

        popupMenu.show()
      }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingPaymentViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      val view = layoutInflater.inflate(R.layout.item_pending_payment, parent, false)
      return PendingPaymentViewHolder(view)
  }

  /**
   * Copies the entries into this adapter's own list, so later changes to the caller's list are not
   * shown until the next call.
   */
  fun replacePayments(value: List<PendingPayment>) {
    payments.clear()
    payments.addAll(value)
    notifyDataSetChanged()
  }
}
