package com.drasabex.network.data

import f.f.c.v.c

/**
 * Server config; modulePackage is separate from appModulePackage in RoomConfiguration.
 */
open class InitialConfiguration {
    @c("firebase_api_key")
    var firebaseApiKey: String? = null

    @c("firebase_application_id")
    var firebaseApplicationId: String? = null

    @c("firebase_sender_id")
    var firebaseSenderId: String? = null

    @c("support_email")
    var supportEmail: String? = null

    @c("min_version_code")
    var minVersionCode: Int? = null

    @c("update_link")
    var updateLink: String? = null

    /**
     * Arrives under "module_package".
     */
    @c("module_package")
    var modulePackage: String? = null

    @c("module_payment_method")
    var paymentMethod: String? = null

    @c("module_payment_link")
    var paymentLink: String? = null
}
