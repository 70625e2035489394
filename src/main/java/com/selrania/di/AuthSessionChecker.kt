package com.selrania.di

import app.core.data.callback.Callback
import app.model.UserProfile
import app.network.AppModule
import app.network.ServerRepository
import com.drasabex.network.BuildConfig

import io.realm.Realm

import javax.inject.Inject

/**
 * A session is valid when a UserProfile is stored in Realm.
 */
class AuthSessionChecker : SessionChecker {

    @Inject
    lateinit var dataServiceInterface: ServerRepository

    /**
     * Injection happens in the constructor, so dataServiceInterface is ready for isSessionValid().
     */
    init {
        DaggerSessionListener.builder()
                .appModule(AppModule())
                .build()
                .onSessionReady(this)
    }

    override fun isSessionValid(): Boolean {
        val realm = Realm.getDefaultInstance()

        val userProfile = realm.where(UserProfile::class.java).findFirst()
        if (userProfile != null) {
            // Reports the installed version to the server when it differs from the stored one
            val versionCode = userProfile.appVersion
            // The version is re-sent until the stored profile reports this one. Both callbacks are
            // ignored, so failures are retried on later checks.
            if (versionCode == null || BuildConfig.VERSION_CODE != versionCode) {
                dataServiceInterface.updateAppVersion(userProfile.authorizationToken, BuildConfig.VERSION_CODE, object : Callback<UserProfile> {
                    override fun onSuccess(profile: UserProfile) {
                        /* Nothing */
                    }

                    override fun onError(error: Throwable, code: Int) {
                        /* Nothing */
                    }
                })
            }
        }
        realm.close()

        // The version report does not affect the result.
        return userProfile != null
    }

}
