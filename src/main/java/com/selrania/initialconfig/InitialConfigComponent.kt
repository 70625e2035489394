/*
 * Dagger component over RxRealModule that fills UpdateInitialConfigService's injected data
 * service.
 */
package com.selrania.initialconfig

import com.drasabex.network.rxcalls.RxRealModule

import dagger.Component

@Component(modules = [RxRealModule::class])
interface InitialConfigComponent {

    fun inject(service: UpdateInitialConfigService)

}
