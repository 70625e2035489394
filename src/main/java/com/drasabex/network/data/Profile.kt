/*
 * Gson model for a user profile that uses the same JSON keys as ApiUser. Unlike ApiUser,
 * appVersion is a plain Int that reads 0 when missing.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class Profile {
    @SerializedName("auth_token")
    var authorizationToken: String? = null

    @SerializedName("id")
    var id = 0

    /**
     * The JSON email key fills username.
     */
    @SerializedName("email")
    var username: String? = null

    @SerializedName("terms_agreed")
    var isTermsAgreed = false

    @SerializedName("role")
    var role = 0

    @SerializedName("push_token")
    var pushToken: String? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("app_version")
    var appVersion = 0
}
