/*
 * Keeps the user number id in the app's package-named shared preferences, keyed by the user's
 * mail; an unset value reads as 0, and apply saves asynchronously.
 */
package com.selrania.utils.feedback

import android.content.Context

class PreferencesUserNumberStore(private val context: Context, private val userMail: String) : UserNumberStore {

    private val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    override var userNumberId: Int
        get() = preferences.getInt(userMail, 0)
        set(value) {
            val editor = preferences.edit()
            editor.putInt(userMail, value)
            editor.apply()
        }

}
