/*
 * Hosts the sign-in screens and turns their events into navigation. onCreate wires the view
 * model's progress and session LiveData to the layout and to starting MyNumbersActivity. It adds
 * the first LoginFragment only on a fresh start, since a restored fragment manager brings it back
 * itself. LoginFragment launches the Google sign-in intent through this activity, so the result
 * lands in onActivityResult here and is passed on to the view model. onStart re-checks both the
 * Firebase user and the stored session each time the screen becomes visible.
 */
package com.selrania.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.login.ui.LoginFragment as EmailLoginFragment
import app.login.ui.LoginListener as SessionRefreshListener
import com.droidsoft.onfwa.R
import com.valnorix.com.login.register.RegisterActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.selrania.databinding.LoginProgressBinding
import com.selrania.mynumbers.MyNumbersActivity

import com.google.android.gms.tasks.Task

class LoginActivity : AppCompatActivity(), LoginListener, SessionRefreshListener {
    private lateinit var viewModel: LoginViewModel

    /**
     * Called by the email login flow. A valid session then posts to sessionLive, which opens
     * MyNumbersActivity.
     */
    override fun onLoginSuccess() {
        viewModel.checkSession()
    }

    override fun onLoginWithEmail() {
        supportFragmentManager.beginTransaction().apply {
            // Stacks the email form over the welcome fragment, and the back-stack entry lets Back
            // return to it.
            add(R.id.login_container, EmailLoginFragment.create())
            addToBackStack("LoginWithEmail")
        }.commit()
    }

    override fun onRegister() =
            startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3214 must match the request code that LoginFragment passes to startActivityForResult.
        if (requestCode == 3214) {
            val completedTask: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the sign-in produced no account, so a failure
                // ends in the toast and the view model is never called.
                val account = completedTask
                        .getResult(ApiException::class.java)
                viewModel.signInWithGoogle(account)
            } catch (e: ApiException) {
                Log.w("API_REQUEST", e.localizedMessage)
                Toast.makeText(this@LoginActivity, R.string.server_error_unauthorized_access, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.setContentView<LoginProgressBinding>(this, R.layout.activity_login)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel.progressLive.observe(this, ProgressObserver(binding))
        viewModel.sessionLive.observe(this, Observer<Boolean> {
            startActivity(Intent(this@LoginActivity, MyNumbersActivity::class.java))
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.login_container, LoginFragment.FACTORY.create())
            }.commit()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.checkCurrentUser()
        viewModel.checkSession()
    }
}

class ProgressObserver(val binding: LoginProgressBinding) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        binding.progressContainer.visibility =
                if (t == true) View.VISIBLE
                else View.GONE
    }
}
