/*
 * Holds a result as Success with data, Failure with an optional error, or Complete with any
 * object; each handler runs its callback only for its own state and returns this, so calls chain.
 */
package com.obmemex.ralvevik

sealed class Resource<out T>(open val data: T? = null) {

    fun onSuccess(onSuccess: (data: @UnsafeVariance T) -> Unit): Resource<@UnsafeVariance T> {
        if (this is Success) onSuccess(data as T)
        return this
    }

    fun onFailure(onFailure: (error: Throwable?) -> Unit): Resource<@UnsafeVariance T> {
        if (this is Failure) onFailure(error)
        return this
    }

    fun onComplete(onComplete: (obj: Any?) -> Unit): Resource<@UnsafeVariance T> {
        if (this is Complete<*>) onComplete(obj)
        return this
    }

    data class Success<T>(override val data: T?): Resource<T>(data)

    /**
     * Failure and Complete pass nothing to the base, so their data is always null.
     */
    data class Failure<T>(val error: Throwable? = null): Resource<T>()

    data class Complete<T>(val obj: Any?): Resource<T>()
}
