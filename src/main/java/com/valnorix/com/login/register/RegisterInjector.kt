package com.valnorix.com.login.register

import dagger.Subcomponent

/**
 * This class uses the Daggers component interface
 * to generate intections that will be used to share
 * dependencies
 */

@Subcomponent (
        modules = arrayOf(
                RegisterModule::class
        )
)

interface RegisterInjector {

 fun inject(registerActivity: RegisterActivity)
}
