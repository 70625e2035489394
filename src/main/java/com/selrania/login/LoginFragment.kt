package com.selrania.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.droidsoft.onfwa.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.selrania.databinding.WelcomeBaseBinding

/**
 * Its instances come from FACTORY.create().
 */
class LoginFragment : Fragment() {
    companion object {
        val FACTORY: Factory = Factory()
    }

    class Factory() {
        fun create(): LoginFragment = LoginFragment()
    }

    private var signInClient: com.google.android.gms.auth.api.signin.b? = null
    private var listener: LoginListener? = null

    private fun launchSignInIntent() {
        val signInIntent = signInClient?.r()
        // Started on the activity, not the fragment, so the result arrives in
        // LoginActivity.onActivityResult with code 3214.
        m()!!.startActivityForResult(signInIntent, 3214)
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun i0(savedInstanceState: Bundle?) {
        super.i0(savedInstanceState)
        // Requests an ID token for the given web client ID, plus the user's email.
        val options: GoogleSignInOptions = (GoogleSignInOptions.a(GoogleSignInOptions.u))
                .d("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .b()
                .a()
        signInClient = com.google.android.gms.auth.api.signin.a.a(m()!!, options)
    }

    override fun l0(context: Context) {
        super.l0(context)
        // The listener is set only when the host implements LoginListener. Otherwise the email and
        // register buttons do nothing.
        if (context is LoginListener) {
            listener = context
        }
    }

    override fun s0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.login_fragment, container, false)
        // The binding is null-checked, and if it is null no button gets a listener.
        val binding: WelcomeBaseBinding? = androidx.databinding.e_2.a(view)
        binding?.signInButton?.setOnClickListener { launchSignInIntent() }
        binding?.loginWithEmail?.setOnClickListener { listener?.onLoginWithEmail() }
        binding?.registerWithEmail?.setOnClickListener { listener?.onRegister() }
        return view
    }
}
