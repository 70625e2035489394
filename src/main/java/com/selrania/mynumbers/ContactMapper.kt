package com.selrania.mynumbers

import com.drasabex.network.data.Contact
import com.selrania.reportaproblem.ContactItem
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

internal object ContactMapper {

    /**
     * One shared instance, created once with the object.
     */
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * The stored number has no leading plus, so one is added before it is passed with an empty
     * region. For example "4412345" becomes "+4412345". Returns null for null input or when NumberParseException is
     * thrown.
     */
    private fun cleanPhoneNumber(s: String?): String? {
        try {
            if (s != null) {
                val concat = "+$s"
                // Surrounding whitespace and any line breaks are stripped from the result.
                return phoneUtil.getRegionCodeForCountryCode(phoneUtil.parse(concat, "").countryCode).trim { it <= ' ' }.replace("\n", "").replace("\r", "")
            }
            return null
        } catch (e: NumberParseException) {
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
