package com.valnorix.com.login.change

import dagger.Module

/**
 * Named by ChangePasswordComponent's @Subcomponent; provides nothing of its own.
 */
@Module
class ChangePasswordModule
