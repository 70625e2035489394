/*
 * Lists ProductItems as rows showing a label and a price. A tap passes the row's item to listener.
 * replaceProducts swaps in a new list and redraws every row. products is public and mutable, so
 * outside changes show only after a notify call.
 */
package droids.wmwh.com.payments.products

import android.view.LayoutInflater
import android.view.ViewGroup
import android.wmwh.com.payments.R

import androidx.recyclerview.widget.RecyclerView

class ProductAdapter : RecyclerView.Adapter<ProductViewHolder>() {
  val products: MutableList<ProductItem> = mutableListOf()
  /**
   * Can be set or changed at any time; while it is null, taps are ignored.
   */
  var listener: ProductClickListener? = null

  override fun getItemCount() = products.size

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    holder.titleView?.let { it.text = products[position].label }
    holder.priceView?.let { it.text = products[position].price }
    holder.itemView.setOnClickListener({
      listener?.onProductClick(products[position])
    })
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
    return ProductViewHolder(view)
  }

  fun replaceProducts(value: List<ProductItem>) {
    products.clear()
    products.addAll(value)
    notifyDataSetChanged()
  }
}
