package com.selrania.mynumbers

import com.drasabex.network.data.Contact
import com.selrania.reportaproblem.ContactItem
import f.f.d.a.g_2
import f.f.d.a.h_2

internal object ContactMapper {

    /**
     * One shared instance, created once with the object.
     */
    private val phoneUtil: h_2 = h_2.q()

    /**
     * The stored number has no leading plus, so one is added before it is passed with an empty
     * region. For example "4412345" becomes "+4412345". Returns null for null input or when g_2 is
     * thrown.
     */
    private fun cleanPhoneNumber(s: String?): String? {
        try {
            if (s != null) {
                val concat = "+$s"
                // Surrounding whitespace and any line breaks are stripped from the result.
                return phoneUtil.x(phoneUtil.P(concat, "").c()).trim { it <= ' ' }.replace("\n", "").replace("\r", "")
            }
            return null
        } catch (e: g_2) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Overwrites formattedNumber in place; it becomes null if the number cannot be cleaned.
     */
    fun normalizeContactNumber(contactNumber: ContactNumber) {
        contactNumber.formattedNumber = cleanPhoneNumber(contactNumber.phoneNumber)
    }

    fun toReportContact(contact: Contact): ContactItem = ContactItem(contact.id, contact.phoneNumber, contact.nickname)


    /**
     * formattedNumber is left null here; call normalizeContactNumber to fill it.
     */
    fun toContactNumber(contact: Contact): ContactNumber =
            ContactNumber(
                    id = contact.id,
                    sortOrder = contact.sortOrder,
                    phoneNumber = contact.phoneNumber,
                    expireDate = contact.expireDate,
                    trial = contact.trial,
                    validating = contact.validating,
                    nickname = contact.nickname)

}
