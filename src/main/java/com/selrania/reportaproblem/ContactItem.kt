/*
 * Holds one contact's id, phone number and optional subtitle behind getters, as the row data
 * ContactAdapter binds.
 */
package com.selrania.reportaproblem

import com.drasabex.network.data.Contact

class ContactItem(
    private var contactId: Int,
    private var phoneNumber: String?,
    private var subtitle: String?
) {

    fun getContactId(): Int {
        return contactId
    }

    fun getSubtitle(): String? {
        return subtitle
    }

    fun getPhoneNumber(): String? {
        return this.phoneNumber
    }

    override fun equals(obj: Any?): Boolean {
        return if (obj is Contact) { // this checks for null as well
            phoneNumber == obj.phoneNumber
        } else false
    }

    override fun hashCode(): Int {
        var result = 0
        // Folds phoneNumber, then subtitle, with the factor 31, using 0 for a null field;
        // contactId is left out.
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }
}
