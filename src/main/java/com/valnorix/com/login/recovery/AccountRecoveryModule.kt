package com.valnorix.com.login.recovery

import dagger.Module

/**
 * Named by AccountRecoveryInjector2's @Subcomponent; provides nothing of its own.
 */
@Module
class AccountRecoveryModule
