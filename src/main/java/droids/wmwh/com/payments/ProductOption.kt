/*
 * Plain holder for a product's display label, price and id.
 */
package droids.wmwh.com.payments

class ProductOption(
    val label: String,
    val price: String,
    val productId: String
)
