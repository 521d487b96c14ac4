/*
 * Turns raw device angles into landscape or portrait changes. It waits 50 ms after the latest
 * reading before evaluating it, and it calls the listener on the main thread only when the coarse
 * orientation differs from the last one reported.
 */
package com.obmemex.ralvevik.utils

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class OrientationEventHelper(context: Context?, val listener: (Int) -> Unit) : OrientationEventListener(context) {
    var disposable: Disposable? = null
    /**
     * Starts from the current configuration, or 0 if the context is null, so the first evaluated
     * reading is compared against that value.
     */
    var lastOrientation = context?.resources?.configuration?.orientation ?: 0

    override fun onOrientationChanged(orientation: Int) {
        // Cancelling the pending timer means that only the last reading in a burst is evaluated;
        // for example, readings at 0, 20 and 40 ms lead to one check, 50 ms after the third.
        disposable?.dispose()
        disposable = Observable.timer(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orientationChanged(orientation) }, {
                    Timber.d(it, "-35 , orientationChanged : %s", it.message)
                })
    }

    private fun orientationChanged(orientation: Int) {
        // Angles around 90 and 270 degrees mean the device is held sideways.
        val newOrientation = if (orientation in 226..300 || orientation in 60..134) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
        // For example, 100 gives landscape and 45 or -1 give portrait, and the listener fires only
        // when this result differs from lastOrientation.
        if (newOrientation != lastOrientation) {
            Timber.d("-23 , onOrientationChanged : %s==%s", orientation, newOrientation)
            lastOrientation = newOrientation
            listener(lastOrientation)
        }
    }
}
