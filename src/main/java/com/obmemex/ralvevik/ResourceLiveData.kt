/*
 * Wraps each outcome in its Resource state and sets it, which LiveData's setValue allows only on
 * the main thread.
 */
package com.obmemex.ralvevik

import androidx.lifecycle.LiveData

class ResourceLiveData<T> : LiveData<Resource<T>>() {

    fun onSuccess(value: T) {
        super.setValue(Resource.Success(value))
    }

    fun onFailure(value: Throwable) {
        super.setValue(Resource.Failure(value))
    }

    fun onComplete(obj: Any? = null) {
        super.setValue(Resource.Complete(obj))
    }
}
