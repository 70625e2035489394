/*
 * Creates a new RxRealDataService, with its own HTTP client, on every call.
 */
package com.drasabex.network.rxcalls

class RxRealModule {

    fun provideDataService(): RxRealDataService {
        return RxRealDataService()
    }
}
