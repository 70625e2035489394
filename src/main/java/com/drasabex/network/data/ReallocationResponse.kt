/*
 * Gson model for a reallocation reply. All three fields are nullable Ints, so any absent key stays
 * null.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class ReallocationResponse {
    @SerializedName("success")
    var success: Int? = null

    @SerializedName("error")
    var error: Int? = null

    @SerializedName("cooldown")
    var cooldown: Int? = null
}
