/*
 * Gson model for a payment item. is_featured reads false when its key is absent.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class PaymentItem {
    @SerializedName("identifier")
    var identifier: String? = null

    @SerializedName("is_featured")
    var is_featured = false
}
