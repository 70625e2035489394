/*
 * Contact entry that Gson fills from JSON and that can cross Android component boundaries as a
 * Parcelable. The parcel constructor and writeToParcel must agree on field order.
 */
package com.drasabex.network.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ContactInResults : Parcelable {

    @SerializedName("id")
    var id = 0

    @SerializedName("sort_order")
    var sortOrder = 0

    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("tracked_number_id")
    var trackedNumberId = 0

    constructor()

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every later value, for example nickname would receive the phone number.
     */
    constructor(parcel: Parcel) {
        id = parcel.readInt()
        sortOrder = parcel.readInt()
        phoneNumber = parcel.readString()
        nickname = parcel.readString()
        trackedNumberId = parcel.readInt()
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(sortOrder)
        out.writeString(phoneNumber)
        out.writeString(nickname)
        out.writeInt(trackedNumberId)
    }

    /**
     * Because the companion is named CREATOR, it appears as the static CREATOR field that Android
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ContactInResults> {
        override fun createFromParcel(parcel: Parcel): ContactInResults {
            return ContactInResults(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ContactInResults?> {
            return arrayOfNulls(size)
        }
    }
}
