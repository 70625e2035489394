/*
 * Declares one method that performs injection into a WhatsMonitorApplication instance.
 */
package com.selrania

interface ApplicationInjector {
    fun inject(application: WhatsMonitorApplication)
}
