/*
 * Declares the method that supplies a LoginFragment with its dependencies.
 */
package app.login.ui

interface LoginInjector {

    fun inject(loginFragment: LoginFragment)

}
