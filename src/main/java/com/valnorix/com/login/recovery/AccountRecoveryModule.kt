package com.valnorix.com.login.recovery

import dagger.Module

/**
 * Named by AccountRecoveryComponent's @Subcomponent; provides nothing of its own.
 */
@Module
class AccountRecoveryModule
