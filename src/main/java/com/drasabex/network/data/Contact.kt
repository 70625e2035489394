package com.drasabex.network.data

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One tracked number of the user, as GET api/v1/user_numbers lists it and as update_nickname and
 * delete_nickname answer it. The phone number is stored without a leading '+'. The fields are vals
 * so that a null check on one can be relied on afterwards (ContactNumber.equals).
 */
class Contact(
        @field:SerializedName("id") val id: Int = 0,
        @field:SerializedName("sort_order") val sortOrder: Int = 0,
        @field:SerializedName("phone_number") val phoneNumber: String? = null,
        @field:SerializedName("expire_date") val expireDate: Date? = null,
        @field:SerializedName("trial") val trial: Boolean? = null,
        @field:SerializedName("validating") val validating: Boolean? = null,
        @field:SerializedName("nickname") val nickname: String? = null)
