package com.selrania.drawer

/**
 * Callback for a drawer selection, invoked with the hosting activity.
 */
interface NavigationListener {

    fun onItemSelected(drawerActivity: DrawerActivity)

}
