/*
 * Room entity that holds the app configuration as mostly nullable columns. Every new instance has
 * primary key 1, so an insert with REPLACE overwrites that same single row.
 */
package com.drasabex.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RoomConfiguration {
    // The configuration is kept as a single row
    @PrimaryKey
    var id: Int = 1
    var supportEmail: String? = null
    var firebaseApiKey: String? = null
    var firebaseApplicationId: String? = null
    var firebaseSenderId: String? = null
    var updateLink: String? = null
    var newUpdateLink: String? = null
    var minimumVersionCode: Int? = null
    var minVersionCode: Int? = null
    var appModulePackage: String? = null
    var paymentModulePackage: String? = null
    var paymentMethod: String? = null
    var paymentLink: String? = null
    /**
     * This is the only non-null flag, and it reads false on a new instance unless it is set.
     */
    var enforceVersionCode: Boolean = false
}
