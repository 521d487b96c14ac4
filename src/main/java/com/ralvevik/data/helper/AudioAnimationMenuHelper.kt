/*
 * Drives a toolbar action view for an audio listen/stop toggle that shows either a static icon or
 * a frame animation. setup must run first: it inflates the layout into the program menu item,
 * caches the label, icon and animated image, and wires the click callback. setRunning then swaps
 * label, visibility and animation state, and release stops the animation and drops the cached
 * views.
 */
package com.ralvevik.data.helper

import android.graphics.drawable.AnimationDrawable
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralvolin.newsapp.R
import timber.log.Timber

class AudioAnimationMenuHelper {
    private var isRunning = false

    // 在广播工具栏
    private var liveText: TextView? = null
    private var icon: ImageView? = null
    private var anim: ImageView? = null
    private var liveBar: AnimationDrawable? = null

    /**
     * Reports the animation's own state rather than the isRunning field, so it returns false
     * before setup and after release.
     */
    fun isRunning(): Boolean {
        return liveBar?.isRunning == true
    }

    fun setRunning(isRunning: Boolean) {
        Timber.d("LiveViewModel2: %s/%s/%s/%s", liveText, icon, anim, liveBar)
        // Until setup has found all views and an AnimationDrawable, every call returns here and
        // changes nothing.
        if (liveText == null || icon == null || anim == null || liveBar == null) return
        if (isRunning) {
            if (liveText != null) liveText!!
                .setText("停止收聽")
            if (icon != null) icon!!.visibility = View.GONE
            if (anim != null) {
                anim!!.visibility = View.VISIBLE
                if (liveBar != null) {
                    liveBar!!.start()
                }
            }
        } else {
            if (liveText != null) liveText!!
                .setText("立即收聽")
            if (icon != null) icon!!.visibility = View.VISIBLE
            if (anim != null) {
                anim!!.visibility = View.GONE
                if (liveBar != null) {
                    liveBar!!.stop()
                }
            }
        }
        this.isRunning = isRunning
    }

    fun setup(menu: Menu, onClick: () -> Unit) {
        val item = menu.findItem(R.id.action_program)
        item?.apply {
            // Replaces the item's action view on each call, so a repeated setup re-caches the new
            // views.
            setActionView(R.layout.toobar_audio)
            val actionView = getActionView()
            if (actionView != null) {
                liveText = actionView.findViewById(R.id.live_text)
                this@AudioAnimationMenuHelper.icon = actionView.findViewById(R.id.live_icon2)
                anim = actionView.findViewById(R.id.live_bar)
                // The as? cast leaves liveBar null when the image's drawable is not an
                // AnimationDrawable.
                liveBar = (anim?.drawable as? AnimationDrawable)
                actionView.setOnClickListener { v: View ->
                    v.alpha = 0.5f
                    // Dims the view to half opacity for 500 ms as press feedback while the
                    // callback runs at once.
                    v.postDelayed({ v.alpha = 1f }, 500)
                    onClick.invoke()
                }
            }
        }
    }

    fun release() {
        // Stops the animation while the views are still cached; clearing them first would make
        // setRunning return early.
        setRunning(false)

        liveBar = null
        icon = null
        anim = null
    }

}
