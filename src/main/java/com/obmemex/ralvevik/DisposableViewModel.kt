package com.obmemex.ralvevik

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A ViewModel that keeps its Rx subscriptions in disposables and drops them when it is cleared.
 */
abstract class DisposableViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
