package com.valnorix.com.login.register

import dagger.Module

/**
 * Named by RegisterInjector's @Subcomponent; provides nothing of its own.
 */
@Module
class RegisterModule
