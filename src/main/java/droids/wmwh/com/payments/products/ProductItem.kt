package droids.wmwh.com.payments.products

/**
 * Holds a product's display label, price text and id; each has a default.
 */
class ProductItem(val label: String = "",
                  val price: String = "",
                  val productId: String = "")
