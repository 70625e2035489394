/*
 * Declares one method that performs injection into an AddNumberActivity instance.
 */
package com.selrania.addnumber

interface AddNumberActivityInjector {
    fun inject(activity: AddNumberActivity)
}
