package com.drasabex.network.data

import f.f.c.v.c

/**
 * All three fields stay null when absent, unlike primitive defaults.
 */
class ReallocationResponse {
    @c("success")
    var success: Int? = null

    @c("error")
    var error: Int? = null

    @c("cooldown")
    var cooldown: Int? = null
}
