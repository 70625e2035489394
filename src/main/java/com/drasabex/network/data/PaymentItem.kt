package com.drasabex.network.data

import f.f.c.v.c

/**
 * JSON booleans missing from the payload leave is_featured false.
 */
class PaymentItem {
    @c("identifier")
    var identifier: String? = null

    @c("is_featured")
    var is_featured = false
}
