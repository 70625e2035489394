package app.core

import app.model.UserProfile
import io.realm.Realm

/**
 * Tells whether the logged-in user can be read back from Realm.
 */
object SessionValidator {

    fun isConfigured(): Boolean {
        val realm = Realm.getDefaultInstance()
        val configured = realm.where(UserProfile::class.java).findFirst() != null
        realm.close()
        return configured
    }
}
