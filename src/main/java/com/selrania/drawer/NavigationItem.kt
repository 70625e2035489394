/*
 * Drawer entries, each with its title string resource and a type number; every entry has type 1
 * except ADMINISTRATOR, which has 2.
 */
package com.selrania.drawer

import com.droidsoft.onfwa.R

enum class NavigationItem(val titleResId: Int, val type: Int) {
    UPDATE_APP(R.string.update_app_string, 1),
    MY_NUMBERS(R.string.my_numbers, 1),
    RESULTS(R.string.results, 1),
    SETTINGS(R.string.settings, 1),
    PROFILE(R.string.profile, 1),
    SYSTEM_STATUS(R.string.system_messages, 1),
    HELP_CENTER(R.string.help_center, 1),
    LOGOUT(R.string.logout, 1),
    ADMINISTRATOR(R.string.administrator, 2);
}
