package com.valnorix.com.login.change

import dagger.Module

/**
 * Named by ChangePasswordInjector2's @Subcomponent; provides nothing of its own.
 */
@Module
class ChangePasswordModule
