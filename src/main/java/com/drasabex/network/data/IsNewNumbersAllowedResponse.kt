package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

/**
 * The answer of GET api/v1/can_add_new_numbers; the message explains a refusal.
 */
class IsNewNumbersAllowedResponse(
        @field:SerializedName("new_numbers_allowed") val isNewNumbersAllowed: Boolean = false,
        @field:SerializedName("message") val message: String? = null)
