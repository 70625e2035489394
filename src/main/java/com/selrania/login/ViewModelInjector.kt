package com.selrania.login

/**
 * Component that fills a LoginViewModel's injected fields.
 */
interface ViewModelInjector {
    fun inject(viewModel: LoginViewModel)
}
