package com.drasabex.network.data

import f.f.c.v.c

/**
 * buttonBehavior is 0 when the field is missing from the response.
 */
class ModuleConfigurationResponse {
    @c("button_behavior")
    var buttonBehavior: Int = 0

    @c("website_link")
    var websiteLink: String? = null

    @c("app_module_package")
    var appModulePackage: String? = null
}
