package com.drasabex.network.data

/**
 * The "error" object of a LoginResponse; only its presence is checked (null means success).
 */
class Error
