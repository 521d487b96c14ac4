/*
 * Helpers that pass a LiveData value to a callback once: the current value if one is set,
 * otherwise the next value emitted.
 */
package com.ralvevik.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
    // A null current value is treated as unset, so the callback waits for the next emission.
    value?.let {
        block(it)
    } ?: observeOnce {
        block(it)
    }
}
