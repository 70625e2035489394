/*
 * Callback a host implements to hear that login succeeded.
 */
package app.login.ui

interface LoginListener {

    fun onLoginSuccess()

}
