/*
 * Gson model for a rating-popup reply. Both Int fields read 0 when their keys are absent.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class RatingPopupResponse {
    @SerializedName("should_show_popup")
    var shouldShowPopup = 0

    @SerializedName("intervals_needed")
    var intervalsNeeded: Int = 0
}
