package com.selrania.mynumbers

/**
 * Single callback invoked when a status refresh is requested.
 */
internal interface StatusRefreshListener {

    fun onRefresh()

}
