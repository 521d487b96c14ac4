/*
 * Base for view models that publish one LiveData of Resource, where onSuccess, onFailure and
 * onComplete replace its value with the matching state and subclasses implement loadData.
 */
package com.obmemex.ralvevik

import androidx.lifecycle.MutableLiveData

abstract class BaseViewModel<T> : DisposableViewModel() {

    val liveData = MutableLiveData<Resource<T>>()

    fun onSuccess(source: T) {
        liveData.value = Resource.Success(source)
    }

    fun onFailure(error: Throwable? = null) {
        liveData.value = Resource.Failure(error)
    }

    fun onComplete(obj: Any? = null) {
        liveData.value = Resource.Complete(obj)
    }

    abstract fun loadData()

}
