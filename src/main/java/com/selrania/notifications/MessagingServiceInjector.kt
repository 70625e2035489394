package com.selrania.notifications

interface MessagingServiceInjector {
    fun inject(service: MyFirebaseMessagingService)
}
