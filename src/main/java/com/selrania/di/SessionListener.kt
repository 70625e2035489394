/*
 * Dagger component over AppModule; onSessionReady injects AuthSessionChecker's annotated fields.
 */
package com.selrania.di

import app.network.AppModule

import dagger.Component

@Component(modules = [AppModule::class])
interface SessionListener {

    fun onSessionReady(checker: AuthSessionChecker)

}
