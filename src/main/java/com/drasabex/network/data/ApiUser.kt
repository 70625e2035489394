package com.drasabex.network.data

import f.f.c.v.c

/**
 * JSON field names come from the annotations, so renaming properties does not change the wire
 * format.
 */
open class ApiUser {
    @c("auth_token")
    var authorizationToken: String? = null

    @c("push_token")
    var pushToken: String? = null

    @c("id")
    var id = 0

    /**
     * Serialized as "email" though the property is named username.
     */
    @c("email")
    var username: String? = null

    @c("timezone")
    var timezone: String? = null

    @c("terms_agreed")
    var isTermsAgreed = false

    @c("role")
    var role = 0

    @c("app_version")
    var appVersion: Int? = null

    /**
     * Includes the auth and push tokens in the output.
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
