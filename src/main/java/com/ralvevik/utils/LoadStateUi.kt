/*
 * Immutable snapshot of a screen's loading, error and empty flags.
 */
package com.ralvevik.utils

data class LoadStateUi(
    val isLoading:Boolean,
    val isError:Boolean,
    val errorMessage:String?,
    val isEmpty:Boolean
)
