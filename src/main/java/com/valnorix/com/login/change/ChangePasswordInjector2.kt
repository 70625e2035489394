package com.valnorix.com.login.change

import dagger.Subcomponent

@Subcomponent (
        modules = arrayOf(
                ChangePasswordModule::class
        )
)

interface ChangePasswordInjector2 {


    fun inject (changePasswordActivity: ChangePasswordActivity)
}
