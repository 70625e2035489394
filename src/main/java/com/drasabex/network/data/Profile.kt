package com.drasabex.network.data

import f.f.c.v.c

/**
 * Unlike ApiUser, appVersion here is a non-null Int defaulting to 0.
 */
class Profile {
    @c("auth_token")
    var authorizationToken: String? = null

    @c("id")
    var id = 0

    @c("email")
    var username: String? = null

    @c("terms_agreed")
    var isTermsAgreed = false

    @c("role")
    var role = 0

    @c("push_token")
    var pushToken: String? = null

    @c("timezone")
    var timezone: String? = null

    @c("app_version")
    var appVersion = 0
}
