/*
 * Decides from a contact's trial flag and expiry date whether it is confirmed, expired, allowed or
 * never checked. isAllowed combines the others, so an expired contact stays allowed only while
 * trial is true.
 */
package com.selrania

import com.selrania.mynumbers.ContactNumber
import java.util.Calendar

internal class ContactPolicy {

    fun isConfirmed(contact: ContactNumber): Boolean {
        return contact?.trial ?: false
    }

    fun isAllowed(contact: ContactNumber): Boolean {
        return if (isExpired(contact)) isConfirmed(contact) else true
    }

    fun isNeverChecked(contact: ContactNumber): Boolean {
        return contact.trial == null && contact.expireDate == null
    }

    fun isExpired(contact: ContactNumber): Boolean {
        if (contact?.expireDate != null) {
            if (Calendar.getInstance().time.time > (contact.expireDate?.time ?: 0L)) {
                return true
            }
        }
        return false
    }

}
