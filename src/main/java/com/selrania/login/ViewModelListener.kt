package com.selrania.login

/**
 * Callback that receives a LoginViewModel once it is ready.
 */
interface ViewModelListener {
    fun onViewModelReady(viewModel: LoginViewModel)
}
