/*
 * Shows the welcome choices: Google sign-in, email login and registration. It builds a
 * GoogleSignInClient once the activity exists and starts its intent through the host activity, so
 * the result is handled there, not here. The email and register buttons only forward to the host
 * when it implements LoginListener. Otherwise the listener stays null and taps do nothing.
 */
package com.selrania.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.droidsoft.onfwa.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.selrania.databinding.WelcomeBaseBinding

class LoginFragment : Fragment() {
    companion object {
        val FACTORY: Factory = Factory()
    }

    class Factory() {
        fun create(): LoginFragment = LoginFragment()
    }

    private var signInClient: GoogleSignInClient? = null
    private var listener: LoginListener? = null

    private fun launchSignInIntent() {
        val signInIntent = signInClient?.getSignInIntent()
        // Started on the activity, so LoginActivity.onActivityResult receives request code 3214.
        activity!!.startActivityForResult(signInIntent, 3214)
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for an ID token as well as the email, since the view model turns that token into a
        // Firebase credential.
        val options: GoogleSignInOptions = (GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN))
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        signInClient = GoogleSignIn.getClient(activity!!, options)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.login_fragment, container, false)
        // bind returns null when the inflated layout has no data binding, and then none of the
        // buttons gets a click listener.
        val binding: WelcomeBaseBinding? = DataBindingUtil.bind(view)
        binding?.signInButton?.setOnClickListener { launchSignInIntent() }
        binding?.loginWithEmail?.setOnClickListener { listener?.onLoginWithEmail() }
        binding?.registerWithEmail?.setOnClickListener { listener?.onRegister() }
        return view
    }
}
