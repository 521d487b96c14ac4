/*
 * Shows a horizontal list that snaps items to its start edge and shares touch handling with its
 * parent. On ACTION_DOWN it stops the parent from intercepting, so horizontal drags stay in the
 * list. During ACTION_MOVE a mostly vertical drag hands interception back, and ACTION_UP always
 * releases it. Offsets use raw screen coordinates, so they stay comparable while the list scrolls.
 */
package com.ralvevik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import timber.log.Timber
import kotlin.math.abs

class CustomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RecyclerView(context, attrs) {
    private var offsetX = 0F
    private var offsetY = 0F

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        GravitySnapHelper(Gravity.START).apply {
            attachToRecyclerView(this@CustomRecyclerView)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        ev?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    offsetX = it.rawX
                    offsetY = it.rawY
                    // Blocks ancestors from taking the gesture before its direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val absx = abs(it.rawX - offsetX)
                    val absy = abs(it.rawY - offsetY);
                    // Same rule as CustomFrameLayout. With absx=7 and absy=60 the ratio is above 2,
                    // so the parent may intercept. With absx=30 and absy=60 it is 2, so the list
                    // keeps the gesture.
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
        // The result always comes from RecyclerView's own decision; the rules above only change
        // what ancestors may do.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        return super.onTouchEvent(event)
    }

}
