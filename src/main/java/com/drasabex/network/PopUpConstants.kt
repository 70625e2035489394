/*
 * Named integer codes for the state of the rate-app popup.
 */
package com.drasabex.network

object PopUpConstants {
    const val RATE_APP__DONT_SHOW_POPUP_YET = 0
    const val RATE_APP__NEVER_SHOW_POPUP = -1
}
