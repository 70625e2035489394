package droids.wmwh.com.payments.products

/**
 * Single-method callback for a tapped product, so a Kotlin lambda can implement it.
 */
fun interface ProductClickListener {
    fun onProductClick(item: ProductItem)
}
