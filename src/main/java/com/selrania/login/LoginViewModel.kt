package com.selrania.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.b0
import androidx.lifecycle.t
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.p
import com.google.firebase.auth.u
import com.drasabex.network.data.Profile
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import com.selrania.di.SessionChecker
import com.selrania.di.SessionCheckerFactory
import app.model.UserProfile
import app.network.AppModule

import io.realm.q

import java.util.TimeZone

import javax.inject.Inject

import rx.schedulers.Schedulers

class LoginViewModel : b0() {
    private var auth: FirebaseAuth
    private var realm: q? = null
    private val progressState = t<Boolean>()
    private val sessionState = t<Boolean>()
    val progressLive: LiveData<Boolean>
        get() = progressState

    val sessionLive: LiveData<Boolean>
        get() = sessionState

    /**
     * Closes the realm kept from the last successful login when the view model is cleared.
     */
    override fun d() {
        super.d()
        realm?.close()
    }

    /**
     * Members are injected before auth is set, so sessionManager and rxServerService are ready for
     * any later call.
     */
    init {
        val component = LoginInjector.builder()
                .cache(AppModule())
                .cacheModule(SessionCheckerFactory())
                .dataModule(RxRealModule())
                .build()
        component.injectMembers(this)
        auth = FirebaseAuth.getInstance()
    }

    fun checkCurrentUser() {
        handleSignedInUser(auth.b())
    }

    fun checkSession() {
        val sessionValid = sessionManager.isSessionValid

        if (sessionValid) {
            // Only a valid session emits, and it emits true. An invalid one leaves sessionLive
            // unchanged, so no navigation happens.
            sessionState.l(true)
        }
    }

    @Inject
    internal lateinit var sessionManager: SessionChecker

    @Inject
    internal lateinit var rxServerService: RxRealDataService

    fun signInWithGoogle(acct: GoogleSignInAccount) {
        val credential: com.google.firebase.auth.c
        credential = u.a(acct.s1(), null)
        val signInResult = auth.e(credential)
        // Success and failure both end in handleSignedInUser. Failure passes null, which only
        // logs.
        signInResult.b { task ->
            if (task.o()) {
                // Sign in success, continue with the signed-in user
                val user = auth.b()
                handleSignedInUser(user)
            } else {
                // Sign in failed, treat as not signed in
                handleSignedInUser(null)
            }
        }
    }

    /**
     * A null user only logs. A signed-in user is sent to the server, and the returned profile is
     * stored locally.
     */
    private fun handleSignedInUser(user: p?) {
        if (user == null) {
            Log.d("GOOGLE_SIGN_IN", "Shit, not logged in")
        } else {
            // Progress is shown before the request and cleared in both the success and error
            // callbacks.
            progressState.n(true)
            rxServerService.serviceLoginUser(
                    user.n1()!!, user.r1(), TimeZone.getDefault().id
            ).g(n.l.b.a.b())
                    .p(Schedulers.io())
                    .o(
                            object : n.n.b<Profile> {
                                override fun f(profile: Profile) {
                                    val profile1 = UserProfile()
                                    profile1.appVersion = profile.appVersion
                                    profile1.authorizationToken = profile.authorizationToken
                                    profile1.id = profile.id
                                    profile1.termsAgreed = profile.isTermsAgreed
                                    profile1.pushToken = profile.pushToken
                                    profile1.timezone = profile.timezone
                                    profile1.role = profile.role
                                    profile1.username = profile.username
                                    // The transaction is committed and the realm closed before
                                    // checkSession runs, so the stored profile is already saved.
                                    realm = q.R()
                                    realm!!.beginTransaction()
                                    realm!!.w(profile1)
                                    realm!!.e()
                                    realm!!.close()
                                    checkSession()
                                    progressState.n(false)
                                }
                            },
                            object : n.n.b<Throwable?> {
                                override fun f(t: Throwable?) {
                                    progressState.n(false)
                                }
                            })
        }
    }
}
