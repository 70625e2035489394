/*
 * Room entity for a stored transaction, keyed by orderId. createdAt is a Date, which Room can only
 * persist through a Date type converter such as the one in Converters.
 */
package com.drasabex.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
class RoomTransaction {
    @PrimaryKey
    lateinit var orderId: String
    var productId: String? = null
    var transactionToken: String? = null
    var createdAt: Date? = null
    var userNumberId: Long = 0
    var packageName: String? = null

    /**
     * The empty constructor leaves every field at its default, and orderId stays unassigned.
     */
    constructor()

    constructor(
        userNumberId: Long,
        orderId: String,
        productId: String?,
        transactionToken: String?,
        createdAt: Date?,
        packageName: String?
    ) {
        this.orderId = orderId
        this.productId = productId
        this.transactionToken = transactionToken
        this.createdAt = createdAt
        this.userNumberId = userNumberId
        this.packageName = packageName
    }
}
