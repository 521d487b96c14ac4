package com.ralvevik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import timber.log.Timber
import kotlin.math.abs

class CustomFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    var offsetX = 0F
    var offsetY = 0F

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Timber.d("onInterceptTouchEvent: %s", 1)
        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    offsetX = it.rawX
                    offsetY = it.rawY
                    // Claims the gesture on down so the parent cannot take horizontal drags.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val absx = abs(it.rawX - offsetX)
                    val absy = abs(it.rawY - offsetY);
                    // Returns the gesture to the parent once vertical travel passes 50 px and absy
                    // / absx > 2. With absx=10 and absy=60 the ratio is 6, so it goes to the parent.
                    // With absx=0 the ratio is infinite, which also gives it to the parent.
                    if (absy > 50 && absy / absx > 2) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    Timber.d("onTouchEvent: %s == %s", absx,absy)
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        return super.onTouchEvent(event)
    }
}
