package droids.wmwh.com.payments.pending

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.wmwh.com.payments.R

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one pending-payment row's title and menu button, each looked up once by id; either is null
 * if the layout lacks that id.
 */
class PendingPaymentViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
  val titleView: TextView? = rootView.findViewById(R.id.title)
  val menuButton: ImageView? = rootView.findViewById(R.id.menu_button)
}
