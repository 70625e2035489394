package com.drasabex.network.data

import f.f.c.v.c

/**
 * Either user or error may be absent; both default to null.
 */
class LoginResponse {
    @c("user")
    var user: ApiUser? = null

    @c("error")
    var error: Error? = null
}
