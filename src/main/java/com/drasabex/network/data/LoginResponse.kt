/*
 * Gson model for a login reply. Both user and error stay null when their keys are absent.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class LoginResponse {
    @SerializedName("user")
    var user: ApiUser? = null

    @SerializedName("error")
    var error: Error? = null
}
