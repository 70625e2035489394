package com.selrania.profile

/**
 * Implementations receive the ProfileActivity when a profile is selected.
 */
interface ProfileListener {
    fun onProfileSelected(activity: ProfileActivity)
}
