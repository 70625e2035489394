package com.selrania.profile

/**
 * Fills the dependencies of ProfileActivity.
 */
interface ProfileInjector {
    fun inject(activity: ProfileActivity)
}
