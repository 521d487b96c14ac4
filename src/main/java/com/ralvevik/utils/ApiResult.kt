/*
 * Models a request as loading, success carrying data, or error with an optional throwable.
 */
package com.ralvevik.utils

sealed class ApiResult<out T> {

    object Loading : ApiResult<Nothing>()

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val throwable: Throwable?) : ApiResult<Nothing>()
}
