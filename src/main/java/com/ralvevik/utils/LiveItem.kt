/*
 * Wraps a MutableLiveData so callers can set values and observe with a lifecycle owner, while
 * reads go through a read-only LiveData view.
 */
package com.ralvevik.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LiveItem<T> {
    private val _liveData = MutableLiveData<T>()
    private val liveData : LiveData<T> = _liveData
    /**
     * Throws until setValue has run at least once.
     */
    fun getValue() : T{
        return liveData.value?:throw  IllegalStateException("value is not initialized")
    }

    fun setValue(newValue : T){
        _liveData.value = newValue
    }

    fun observe(owner : LifecycleOwner, observer: Observer<T>){
        liveData.observe(owner, observer)
    }
}
