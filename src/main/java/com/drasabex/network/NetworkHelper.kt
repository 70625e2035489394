package com.drasabex.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network before a server call is made.
 */
object NetworkHelper {

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
