package core.util

import android.util.Patterns

/**
 * Input checks for the account forms.
 */
object InputHelper {

    fun isInvalidEmail(email: String): Boolean = !Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
