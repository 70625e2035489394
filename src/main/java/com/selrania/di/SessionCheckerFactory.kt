/*
 * Each call constructs a new AuthSessionChecker, which injects itself on construction.
 */
package com.selrania.di

class SessionCheckerFactory {

    fun createSessionChecker(): SessionChecker {
        return AuthSessionChecker()
    }
}
