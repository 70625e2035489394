package com.selrania.drawer

/**
 * Component that fills a DrawerActivity's injected fields.
 */
interface DrawerInjector {

    fun inject(activity: DrawerActivity)

}
