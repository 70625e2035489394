/*
 * Gson model for a module configuration reply. buttonBehavior reads 0 when its key is missing,
 * while both strings stay null.
 */
package com.drasabex.network.data

import com.google.gson.annotations.SerializedName

class ModuleConfigurationResponse {
    @SerializedName("button_behavior")
    var buttonBehavior: Int = 0

    @SerializedName("website_link")
    var websiteLink: String? = null

    @SerializedName("app_module_package")
    var appModulePackage: String? = null
}
