package com.valnorix.com.news

import com.drasabex.network.rxcalls.RxRealModule

import dagger.Component

/**
 * This class uses the Daggers component interface
 * to generate intections that will be used to share
 * dependencies
 */

@Component (
        modules = arrayOf(
                RxRealModule::class
        )
)

interface NewsInjector {

    /**
     * These methods are used to inject dependencies inside classes
     */

    fun inject (newsFragment: NewsFragment)
}
