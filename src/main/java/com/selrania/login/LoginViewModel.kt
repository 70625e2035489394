/*
 * Signs the user in with Firebase and then with the app's server, stores the returned profile in
 * Realm, and reports progress and session validity as LiveData. Construction runs the
 * LoginInjector component to fill sessionManager and rxServerService, so those lateinit fields are
 * set before any public method runs. A Google account goes through signInWithGoogle to a Firebase
 * user. That user, or one already signed in, goes to handleSignedInUser, which saves the server
 * profile and then calls checkSession. sessionLive only ever receives true.
 */
package com.selrania.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.drasabex.network.data.Profile
import com.drasabex.network.rxcalls.RxRealDataService
import com.drasabex.network.rxcalls.RxRealModule
import com.selrania.di.SessionChecker
import com.selrania.di.SessionCheckerFactory
import app.model.UserProfile
import app.network.AppModule

import io.realm.Realm

import java.util.TimeZone

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class LoginViewModel : ViewModel() {
    private var auth: FirebaseAuth
    private var realm: Realm? = null
    private val progressState = MutableLiveData<Boolean>()
    private val sessionState = MutableLiveData<Boolean>()
    val progressLive: LiveData<Boolean>
        get() = progressState

    val sessionLive: LiveData<Boolean>
        get() = sessionState

    override fun onCleared() {
        super.onCleared()
        realm?.close()
    }

    init {
        val component = LoginInjector.builder()
                .appModule(AppModule())
                .sessionCheckerFactory(SessionCheckerFactory())
                .dataModule(RxRealModule())
                .build()
        component.inject(this)
        auth = FirebaseAuth.getInstance()
    }

    fun checkCurrentUser() {
        handleSignedInUser(auth.currentUser)
    }

    fun checkSession() {
        val sessionValid = sessionManager.isSessionValid()

        // Posting rather than setting works from any thread. An invalid session posts nothing,
        // which leaves the screen as it is.
        if (sessionValid) {
            sessionState.postValue(true)
        }
    }

    @Inject
    internal lateinit var sessionManager: SessionChecker

    @Inject
    internal lateinit var rxServerService: RxRealDataService

    fun signInWithGoogle(acct: GoogleSignInAccount) {
        val credential: AuthCredential
        credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        val signInResult = auth.signInWithCredential(credential)
        // Runs when Firebase finishes. A failed sign-in goes to handleSignedInUser(null), which
        // only logs and leaves the progress indicator untouched.
        signInResult.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Sign in success, continue with the signed-in user
                val user = auth.currentUser
                handleSignedInUser(user)
            } else {
                // Sign in failed, treat as not signed in
                handleSignedInUser(null)
            }
        }
    }

    private fun handleSignedInUser(user: FirebaseUser?) {
        if (user == null) {
            Log.d("GOOGLE_SIGN_IN", "Shit, not logged in")
        } else {
            // setValue must run on the main thread, and so must the callbacks below, which
            // observeOn(mainThread) ensures.
            progressState.setValue(true)
            // Sends the Firebase email, the uid and the device's default time zone id. subscribeOn
            // places the call on the io scheduler whatever its position in the chain.
            rxServerService.serviceLoginUser(
                    user.email!!, user.uid, TimeZone.getDefault().id
            ).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            object : Action1<Profile> {
                                override fun call(profile: Profile) {
                                    // Copies the server Profile field by field into the Realm
                                    // model UserProfile.
                                    val userProfile = UserProfile()
                                    userProfile.appVersion = profile.appVersion
                                    userProfile.authorizationToken = profile.authorizationToken
                                    userProfile.id = profile.id
                                    userProfile.termsAgreed = profile.isTermsAgreed
                                    userProfile.pushToken = profile.pushToken
                                    userProfile.timezone = profile.timezone
                                    userProfile.role = profile.role
                                    userProfile.username = profile.username
                                    realm = Realm.getDefaultInstance()
                                    realm!!.beginTransaction()
                                    // copyToRealmOrUpdate replaces a stored profile that has the
                                    // same primary key rather than adding another, so repeated
                                    // logins keep one entry.
                                    realm!!.copyToRealmOrUpdate(userProfile)
                                    realm!!.commitTransaction()
                                    realm!!.close()
                                    // Runs after the commit, so a valid session is reported only
                                    // once the profile is stored.
                                    checkSession()
                                    progressState.setValue(false)
                                }
                            },
                            object : Action1<Throwable?> {
                                override fun call(t: Throwable?) {
                                    Log.d("GOOGLE_SIGN_IN", "Server login failed", t)
                                    // Hiding the progress indicator is the only feedback on error,
                                    // and sessionLive is not touched.
                                    progressState.setValue(false)
                                }
                            })
        }
    }
}
