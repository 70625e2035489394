/*
 * Dagger subcomponent that injects ChangePasswordModule bindings into a ChangePasswordActivity
 * through inject.
 */
package com.valnorix.com.login.change

import dagger.Subcomponent

@Subcomponent (
        modules = arrayOf(
                ChangePasswordModule::class
        )
)

interface ChangePasswordComponent {


    fun inject (changePasswordActivity: ChangePasswordActivity)
}
