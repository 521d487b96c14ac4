/*
 * Carries either a result or a Throwable in one untyped field, and isError tells callers which
 * getter to read.
 */
package com.ralvevik.revamp2022.model

data class DataWrapper<out T>(val _data: Any) {
    val data: T get() = _data as T
    val error: Throwable get() = _data as Throwable
    val isError: Boolean get() = _data is Throwable
}
