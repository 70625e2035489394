/*
 * Declares a single check: whether a valid session currently exists.
 */
package com.selrania.di

interface SessionChecker {

    fun isSessionValid(): Boolean

}
