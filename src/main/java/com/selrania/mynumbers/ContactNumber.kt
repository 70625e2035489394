package com.selrania.mynumbers

import com.drasabex.network.data.Contact
import java.util.Date

/**
 * Only sortOrder and nickname can change after construction; formattedNumber is filled in
 * afterwards by ContactMapper.
 */
internal class ContactNumber(val id: Int = 0, var sortOrder: Int = 0, val phoneNumber: String? = null, val expireDate: Date? = null, val trial: Boolean? = null, val validating: Boolean? = null, var nickname: String? = null, var formattedNumber: String? = null) {

    /**
     * Equal only to a Contact with the same sortOrder and phoneNumber, and either both expire
     * dates null or both the same instant, and to itself. Any other object, including another
     * ContactNumber, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is Contact) {
            return other.sortOrder == sortOrder && other.phoneNumber == phoneNumber && (expireDate == null && other.expireDate == null || expireDate != null && other.expireDate != null && other.expireDate.compareTo(expireDate) == 0)
        }
        return false
    }

    /**
     * Combines every field with the usual 31 multiplier; a null field counts as 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + sortOrder
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (expireDate?.hashCode() ?: 0)
        result = 31 * result + (trial?.hashCode() ?: 0)
        result = 31 * result + (validating?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (formattedNumber?.hashCode() ?: 0)
        return result
    }
}
