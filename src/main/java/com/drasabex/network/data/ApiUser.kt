/*
 * Gson model for a user object from the server, mapping snake_case JSON keys onto Kotlin
 * properties. It is open so it can be subclassed, and LoginResponse carries it as its user field.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

open class ApiUser {
    @SerializedName("auth_token")
    var authorizationToken: String? = null

    @SerializedName("push_token")
    var pushToken: String? = null

    /**
     * Because the class has a no-argument constructor, a missing key leaves this at 0.
     */
    @SerializedName("id")
    var id = 0

    /**
     * The JSON email key is read into username.
     */
    @SerializedName("email")
    var username: String? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("terms_agreed")
    var isTermsAgreed = false

    @SerializedName("role")
    var role = 0

    @SerializedName("app_version")
    var appVersion: Int? = null

    /**
     * Builds a debug string of every field, including both tokens.
     */
    override fun toString(): String {
        return "User{" +
                "authorizationToken='" + authorizationToken + '\'' +
                ", pushToken='" + pushToken + '\'' +
                ", id=" + id +
                ", username='" + username + '\'' +
                ", timezone='" + timezone + '\'' +
                ", termsAgreed=" + isTermsAgreed +
                ", role=" + role +
                ", appVersion=" + appVersion +
                '}'
    }
}
