/*
 * Gson model for the server's startup configuration, covering Firebase settings, the support
 * email, the minimum version, the update link and the payment module settings. Every field is
 * nullable, so a missing key stays null.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

open class InitialConfiguration {
    @SerializedName("firebase_api_key")
    var firebaseApiKey: String? = null

    @SerializedName("firebase_application_id")
    var firebaseApplicationId: String? = null

    @SerializedName("firebase_sender_id")
    var firebaseSenderId: String? = null

    @SerializedName("support_email")
    var supportEmail: String? = null

    /**
     * Stays null, not 0, when the key is absent, so an absent value can be told apart from zero.
     */
    @SerializedName("min_version_code")
    var minVersionCode: Int? = null

    @SerializedName("update_link")
    var updateLink: String? = null

    @SerializedName("module_package")
    var modulePackage: String? = null

    @SerializedName("module_payment_method")
    var paymentMethod: String? = null

    @SerializedName("module_payment_link")
    var paymentLink: String? = null
}
