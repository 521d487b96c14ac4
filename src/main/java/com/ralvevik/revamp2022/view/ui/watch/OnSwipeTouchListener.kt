/*
 * Sorts a touch gesture by comparing its up event with its down event and passes a label to block.
 * A release under 100 ms after touch-down is CLICK. Otherwise it is LEFT or RIGHT when horizontal
 * travel is more than twice the vertical, and XX in any other case. Down stores the start point
 * and time that up reads.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import timber.log.Timber

class OnSwipeTouchListener(val block: (swipe: String) -> Unit) : View.OnTouchListener {

    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f
    private var initialTimer: Long = 0

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTimer = System.currentTimeMillis()
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP -> {
                val xDiff = initialTouchX - event.rawX
                val yDiff = initialTouchY - event.rawY
                val timeDiff = System.currentTimeMillis() - initialTimer

                Timber.d("-WatchVideoFragment , onTouch : %s => %s, %s", xDiff, yDiff, timeDiff)

                val swipe = if (timeDiff < 100) {
                    "CLICK"
                } else {
                    // For example, xDiff 300 and yDiff 100 give ratio 3, which is LEFT because the
                    // finger moved left. A yDiff of 0 with nonzero xDiff gives Infinity, which
                    // still counts as a swipe.
                    val ratio = abs(xDiff)/abs(yDiff)
                    if (ratio > 2.0F) {
                        if (xDiff > 0F) { "LEFT" } else { "RIGHT" }
                    } else {
                        "XX"
                    }
                }

                Timber.d("onTouch : %s", swipe)
                block(swipe)
                return true
            }
        }
        return false
    }
}
