/*
 * ViewModel with no members, fetched by LoginFragment in onActivityCreated.
 */
package app.login.ui

import androidx.lifecycle.ViewModel

class LoginViewModel: ViewModel() {

}
