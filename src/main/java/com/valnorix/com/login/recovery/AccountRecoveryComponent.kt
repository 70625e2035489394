package com.valnorix.com.login.recovery

import dagger.Subcomponent

/**
 * This class uses the Daggers component interface
 * to generate intections that will be used to share
 * dependencies
 */
@Subcomponent(
        modules = arrayOf(
                AccountRecoveryModule::class
        )
)

interface AccountRecoveryComponent {


    fun inject (accountRecoveryActivity: AccountRecoveryActivity)
}
