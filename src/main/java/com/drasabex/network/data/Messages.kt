package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

/**
 * One system message of GET api/v1/messages; the text is HTML. Natural order is by id, oldest
 * first, so a reverse sort puts the newest first.
 */
class Messages : Comparable<Messages> {
    @SerializedName("id")
    var id = 0

    @SerializedName("message")
    var message: String? = null

    override fun compareTo(other: Messages): Int = id.compareTo(other.id)
}
