package com.drasabex.network

/**
 * Build settings of the network module. BASE_URL is read on each use, so the setting
 * app.server.url can point the app at another server before it connects.
 */
object BuildConfig {

    const val VERSION_CODE = 35

    val BASE_URL: String
        get() = System.getProperty("app.server.url", "http://www.api-host.example/")
}
