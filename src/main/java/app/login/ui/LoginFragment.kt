/*
 * Shows an email and password login form, checks the input locally and sends it to the server
 * through the injected ServerRepository. onCreate injects dataServiceInterface before onCreateView
 * binds the layout and wires the two buttons, so a click can always reach the repository. When the
 * server answers with a user, that user is saved to Realm, the Firebase instance ID is deleted and
 * a LoadNumbersTask is started. Control then goes to the host's LoginListener, or to the terms
 * screen if terms are not yet agreed. progressDialog is shared by the request callbacks and
 * onDestroyView, and each of them may dismiss it.
 */
package app.login.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.core.data.callback.Callback
import app.login.FcmSenderProvider
import app.login.LoadNumbersTask
import app.model.UserProfile
import app.network.AppModule
import app.network.ServerRepository
import com.valnorix.com.login.recovery.AccountRecoveryActivity
import com.valnorix.com.login.terms.TermsAndConditionsActivity
import com.drasabex.network.NetworkHelper
import com.drasabex.network.data.LoginResponse
import core.util.InputHelper
import android.raywenderlich.com.login.R
import android.raywenderlich.com.login.binding.AbstractLoginWithEmailFragmentBinding
import io.realm.Realm
import java.io.IOException

class LoginFragment : Fragment() {

    /**
     * create() returns a new fragment with no arguments, so no Bundle state is passed in.
     */
    companion object FACTORY {

        fun create(): LoginFragment {
            return LoginFragment()
        }

    }

    private val tag = LoginFragment::class.java.simpleName

    /**
     * Set only when the host context implements LoginListener; otherwise it stays null and the
     * safe call at login success does nothing.
     */
    private var listener: LoginListener? = null
    private var binding: AbstractLoginWithEmailFragmentBinding? = null
    /**
     * Other classes can read it but only this class assigns it, and it keeps its last dialog after
     * dismiss.
     */
    var progressDialog: ProgressDialog? = null
        private set
    private var realm: Realm? = null

    /**
     * Filled by the Dagger injection in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataServiceInterface: ServerRepository

    fun attemptLogin() {
        // The !! assumes onCreateView has already set binding, which holds because only the button
        // click calls this.
        val email = binding?.emailEditText?.text!!.toString()
        // Check for a valid email address and password, if the user entered one.
        if (email.isEmpty()) {
            Log.d(tag, "Email field is empty.")
            Toast.makeText(context, getString(R.string.login_empty_email), Toast.LENGTH_LONG).show()
        } else {
            val password = binding?.passwordEditText?.text!!.toString()
            if (password.isEmpty()) {
                Log.d(tag, "Password field is empty.")
                Toast.makeText(context, getString(R.string.login_empty_password), Toast.LENGTH_LONG).show()
            } else if (InputHelper.isInvalidEmail(email)) {
                Log.d(tag, "Invalid email format")
                Toast.makeText(context, getString(R.string.login_invalid_email), Toast.LENGTH_LONG).show()
            } else {
                // The network is checked before the dialog is shown, so an offline attempt shows
                // only a toast.
                if (NetworkHelper.isNetworkAvailable(requireActivity())) {
                    progressDialog =
                        ProgressDialog.show(context, getString(R.string.login_progress_signing_in_title),
                            getString(R.string.login_progress_signing_in_message))
                    dataServiceInterface.loginUser(email.lowercase(), password,
                        object : Callback<LoginResponse?> {
                            // The error code is not inspected, so every failure shows the same
                            // message. An answer that comes after the screen was left is dropped.
                            override fun onError(error: Throwable, code: Int) {
                                if (!isAdded) return
                                showServerError()
                                progressDialog?.dismiss()
                            }

                            override fun onSuccess(response: LoginResponse?) {
                                if (!isAdded) return
                                // The isAdded guard above matters here, because resources,
                                // getString and startActivity all need an attached fragment.
                                Log.d(tag, resources.getString(R.string.login_success_message))
                                // A null response or a missing user falls through to
                                // showServerError below.
                                val user = response?.user
                                if (user != null) {
                                    val userProfile = UserProfile()
                                    userProfile.appVersion = user.appVersion
                                    userProfile.authorizationToken = user.authorizationToken
                                    userProfile.id = user.id
                                    userProfile.termsAgreed = user.isTermsAgreed
                                    userProfile.pushToken = user.pushToken
                                    userProfile.role = user.role
                                    userProfile.username = user.username
                                    userProfile.timezone = user.timezone
                                    // A fresh Realm instance is opened, written in one transaction
                                    // and closed straight away, so nothing stays open in the
                                    // field.
                                    realm = Realm.getDefaultInstance()
                                    realm!!.beginTransaction()
                                    // Realm inserts the profile, or updates the stored one with
                                    // the same primary key.
                                    realm!!.copyToRealmOrUpdate(userProfile)
                                    realm!!.commitTransaction()
                                    realm!!.close()

                                    try {
                                        // getInstanceId picks the "secondary" Firebase app when it
                                        // exists, otherwise the default one.
                                        FcmSenderProvider.getInstanceId().deleteInstanceId()
                                    } catch (e: IOException) {
                                        // Failure is ignored
                                    }

                                    // The task is started and not waited on, so navigation below
                                    // does not depend on its result.
                                    LoadNumbersTask(user.authorizationToken, dataServiceInterface).execute()
                                    if (user.isTermsAgreed) {
                                        listener?.onLoginSuccess()
                                    } else {
                                        startActivity(
                                            Intent(
                                                context,
                                                TermsAndConditionsActivity::class.java
                                            )
                                        )
                                    }
                                } else {
                                    showServerError()
                                }
                                // Runs on both the user and no-user paths, so the dialog never
                                // outlives a success callback.
                                progressDialog?.dismiss()
                            }
                        })
                } else {
                    Toast.makeText(
                            context, getString(R.string.dialog_no_internet_error_message), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    fun openAccountRecovery() {
        startActivity(Intent(context, AccountRecoveryActivity::class.java))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance
        // comes back after a configuration change.
        val viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new AppModule goes into the component, and inject fills dataServiceInterface.
        val builder = DaggerLoginComponent.builder()
        builder.appModule(AppModule())
        builder.build().inject(this)

    }

    private fun showServerError() {
        Log.d(tag, "Server error. Could not login")
        Toast.makeText(
            context, getString(R.string.login_error_internal), Toast.LENGTH_LONG
        ).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        val rootView: View = inflater.inflate(R.layout.login_with_email_fragment, container, false)
        binding = DataBindingUtil.bind(rootView)

        // secondButton starts the login, firstButton opens account recovery.
        binding?.secondButton?.setOnClickListener { _ ->
            attemptLogin()
        }

        binding?.firstButton?.setOnClickListener { _ -> openAccountRecovery() }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A login still running answers to nobody, so its dialog goes with the view.
        progressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Show keyboard by default and set focus to email edit text
        binding?.emailEditText?.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
        imm.showSoftInput(binding?.emailEditText, InputMethodManager.SHOW_IMPLICIT)
    }

}
