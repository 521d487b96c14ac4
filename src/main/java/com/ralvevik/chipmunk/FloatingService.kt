/*
 * Shows a subclass's root view in an overlay window anchored at the bottom-end corner and lets the
 * user drag, tap and fling it. The touch listener moves the shared params, a tap enlarges the
 * view, and release snaps it to the nearer side edge, then either stops the service or schedules a
 * shrink back through zoomIn. onCreateView must run before any touch or layout update, and
 * onDestroyView cancels the pending shrink and removes the view.
 */
package com.ralvevik.chipmunk

import android.app.Service
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.ralvevik.utils.windowManager
import com.obmemex.ralvevik.getDp
import com.obmemex.ralvevik.getHeightPixels
import com.obmemex.ralvevik.getWidthPixels
import com.obmemex.ralvevik.screenWidth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class FloatingService : Service() {

    val viewScope = CoroutineScope(Dispatchers.Main)
    private var job3: Job? = null

    private val wm by lazy { windowManager }
    /**
     * Half of the screen's short side, fixed at first use: with a 1080 px portrait width it is
     * 540, and playerHeight then is 540*9/16.0 = 303.75, cut to 303. Later rotation changes
     * neither.
     */
    private val playerWidth by lazy { ((if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) getHeightPixels() else getWidthPixels()) * 0.5).toInt() }
    private val playerHeight by lazy { (playerWidth * 9 / 16.toDouble()).toInt() }
    private val params by lazy {
        WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT).apply {
            // With BOTTOM or END gravity, x counts in from the end edge and y up from the bottom,
            // which is why moves subtract the new raw position from the starting one.
            gravity = Gravity.BOTTOM or Gravity.END
            x = getDp(10)
            y = getDp(110)
            width = playerWidth
            height = playerHeight
        }
    }

    abstract fun getRootView(): View
    abstract fun onViewChanged(isMin: Boolean)

    val onTouchListener = object : View.OnTouchListener {
        private var initialX = 0
        private var initialY = 0
        private var initialTouchX = 0f
        private var initialTouchY = 0f
        // Counts ACTION_MOVE events; fewer than 10 by release is treated as a tap.
        private var moveCount = 0
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = params.x
                    initialY = params.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    moveCount = 0
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    params.x = (initialX + (initialTouchX - event.rawX).toInt())
                    params.y = (initialY + (initialTouchY - event.rawY).toInt())
                    updateViewLayout()
                    moveCount++
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    if (moveCount < 10) {
                        zoom(false)
                    }
                    // Tests whether the view's centre lies in the end half; x there is the gap to
                    // the end edge, otherwise the gap to the start edge is screenWidth - width -
                    // x, and the view snaps 20 px from the chosen edge.
                    if (params.x + params.width / 2 < screenWidth / 2) {
                        handleTouchUp(params.x)
                        params.x = 20
                    } else {
                        handleTouchUp(screenWidth - params.width - params.x)
                        params.x = screenWidth - params.width - 20
                    }
                    updateViewLayout()
                    return true
                }
            }
            return false
        }
    }

    private fun handleTouchUp(x: Int) {
        // Stop when the view is pushed past the edge by more than 40% of its width
        val ratio = x * -1f / params.width
        Timber.e("handleTouchUp : position=%s,width=%s", x, ratio)
        if (x < 0 && ratio > 0.4) {
            stopSelf()
        } else {
            zoomIn()
        }
    }

    private fun zoom(isMin: Boolean) {
        if (isMin) {
            params.width = playerWidth
            params.height = playerHeight
            if (params.x + params.width / 2 < screenWidth / 2) {
                params.x = 20
            } else {
                params.x = screenWidth - params.width - 20
            }

        } else {
            // Tap size is 1.2 times the base, so 540x303 becomes 648x363.
            params.width = (playerWidth * 1.2).toInt()
            params.height = (playerHeight * 1.2).toInt()
        }
        onViewChanged(isMin)
        updateViewLayout()
    }

    private fun zoomIn() {
        // Cancelling first keeps at most one pending shrink, so each release restarts the 2 s
        // wait.
        job3?.cancel()
        job3 = viewScope.launch {
            delay(2000)
            zoom(true)
        }
    }

    private fun updateViewLayout() {
        wm.updateViewLayout(getRootView(), params)
    }

    fun onCreateView() {
        wm.addView(getRootView(), params)
    }

    fun onDestroyView() {
        job3?.cancel()
        wm.removeView(getRootView())
    }

}
