package com.selrania.notifications

interface ServiceListener {
    fun onServiceAttached(service: MyFirebaseMessagingService)
}
