/*
 * Callbacks a host activity implements to receive LoginFragment's email and register taps.
 */
package com.selrania.login

interface LoginListener {
    fun onLoginWithEmail()
    fun onRegister()
}
