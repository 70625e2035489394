package app.login

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.drasabex.database.DatabaseIntializer

/**
 * Chooses the Firebase instance and sender for messaging tokens.
 */
object FcmSenderProvider {

    fun getSenderId(): String? {
        val senderId: String? =
            DatabaseIntializer.db?.configurationDao()?.getConfiguration()?.firebaseSenderId
        // When the database, configuration or firebaseSenderId is null, getToken() is called instead of
        // getToken(sender, scope).
        return if (senderId != null) {
            getInstanceId().getToken(senderId, "FCM")
        } else {
            getInstanceId().getToken()
        }
    }

    fun getInstanceId(): FirebaseInstanceId {
        // FirebaseApp.getInstance throws when no "secondary" app is registered; that case falls
        // back to the default app.
        val app: FirebaseApp? = try {
            FirebaseApp.getInstance("secondary")
        } catch (error: Exception) {
            // Secondary app not set up. Use default
            error.printStackTrace()
            null
        }

        return if (app == null) {
            FirebaseInstanceId.getInstance()
        } else {
            FirebaseInstanceId.getInstance(app)
        }
    }
}
