package droids.wmwh.com.payments.products

import android.view.View
import android.widget.TextView
import android.wmwh.com.payments.R

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a product row's title and price views, each found once by id; either is null when the
 * layout lacks that id.
 */
class ProductViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
  val titleView: TextView? = rootView.findViewById(R.id.title)
  val priceView: TextView? = rootView.findViewById(R.id.price)
}
