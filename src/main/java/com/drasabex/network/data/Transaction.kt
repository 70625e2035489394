/*
 * Open transaction model with the fields of RoomTransaction except packageName. orderId is
 * lateinit and throws if it is read before being set.
 */
package com.drasabex.network.data

import java.util.Date

open class Transaction {
    var userNumberId: Long = 0
    lateinit var orderId: String
    var productId: String? = null
    var transactionToken: String? = null
    var createdAt: Date? = null

    constructor()
}
