package com.drasabex.network.data

import f.f.c.v.c

/**
 * Compare shouldShowPopup with PopUpConstants values.
 */
class RatingPopupResponse {
    @c("should_show_popup")
    var shouldShowPopup = 0

    @c("intervals_needed")
    var intervalsNeeded: Int = 0
}
