package com.selrania.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.e_2

import androidx.lifecycle.d0
import androidx.lifecycle.u

import auth.email.EmailLoginFragment
import auth.email.SessionRefreshListener
import com.droidsoft.onfwa.R
import com.valnorix.com.login.register.RegisterActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.selrania.databinding.LoginProgressBinding
import com.selrania.mynumbers.MyNumbersActivity

import f.f.a.b.k.i_2

class LoginActivity : e_2(), LoginListener, SessionRefreshListener {
    private lateinit var viewModel: LoginViewModel

    override fun refreshSession() {
        viewModel.checkSession()
    }

    override fun onLoginWithEmail() {
        T().l().apply {
            b(R.id.login_container, EmailLoginFragment.FACTORY.create())
            // Added to the back stack, so back returns to the login fragment instead of leaving
            // the activity.
            h("LoginWithEmail")
        }.i()
    }

    override fun onRegister() =
            startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3214 must match the request code LoginFragment uses when it launches the Google sign-in
        // intent.
        if (requestCode == 3214) {
            val completedTask: i_2<GoogleSignInAccount> = com.google.android.gms.auth.api.signin.a.c(data)
            // A failed sign-in only logs and shows a toast. The view model is not called, so
            // progress stays as it was.
            try {
                val account = completedTask
                        .l(com.google.android.gms.common.api.b::class.java)
                viewModel.signInWithGoogle(account)
            } catch (e: com.google.android.gms.common.api.b) {
                Log.w("API_REQUEST", e.localizedMessage)
                Toast.makeText(this@LoginActivity, R.string.server_error_unauthorized_access, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = androidx.databinding.e_2.i<LoginProgressBinding>(this, R.layout.activity_login)
        super.onCreate(savedInstanceState)
        viewModel = d0.c(this).a(LoginViewModel::class.java)
        viewModel.progressLive.h(this, ProgressObserver(binding))
        // Starts MyNumbersActivity on every emission, whatever the Boolean value, and this
        // activity stays open.
        viewModel.sessionLive.h(this, u<Boolean> {
            startActivity(Intent(this@LoginActivity, MyNumbersActivity::class.java))
        })
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing one, so adding here again would stack a duplicate.
        if (savedInstanceState == null) {
            T().l().apply {
                b(R.id.login_container, LoginFragment.FACTORY.create())
            }.i()
        }
    }

    /**
     * Runs on every start, so a returning user already signed in, or with a valid session, moves
     * on without tapping anything.
     */
    override fun onStart() {
        super.onStart()
        viewModel.checkCurrentUser()
        viewModel.checkSession()
    }
}

/**
 * Null or false hides the progress container. Only true shows it.
 */
class ProgressObserver(val binding: LoginProgressBinding) : u<Boolean> {
    override fun a(t: Boolean?) {
        binding.progressContainer.visibility =
                if (t == true) View.VISIBLE
                else View.GONE
    }
}
