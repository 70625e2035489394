package app.login

import app.core.data.callback.Callback
import app.model.CachedContact
import app.network.ServerRepository
import com.drasabex.network.data.Contact
import io.realm.Realm

/**
 * After login or registration, loads the user's numbers with the new token and replaces the
 * cached copy in Realm (CachedContact, which a time-zone change and logout clear).
 */
class LoadNumbersTask(private val authToken: String?, private val repo: ServerRepository) {

    fun execute() {
        repo.getUserNumbers(authToken, object : Callback<List<Contact>?> {
            override fun onSuccess(result: List<Contact>?) {
                val realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                realm.delete(CachedContact::class.java)
                result?.forEach { contact ->
                    val cached = CachedContact()
                    cached.setId(contact.id)
                    cached.setPhoneNumber(contact.phoneNumber)
                    cached.setNickname(contact.nickname)
                    realm.copyToRealmOrUpdate(cached)
                }
                realm.commitTransaction()
                realm.close()
            }

            override fun onError(throwable: Throwable, code: Int) {
                // The cache stays as it was; the numbers screen loads from the server itself.
            }
        })
    }
}
