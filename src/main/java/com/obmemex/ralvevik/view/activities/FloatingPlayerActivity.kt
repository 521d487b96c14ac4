package com.obmemex.ralvevik.view.activities

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager
import com.ralvolin.newsapp.R

/**
 * This activity is responsible for displaying a view of a floating player.
 */
class FloatingPlayerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_floating_player)
        setWindowParams()
    }

    fun setWindowParams() {
        val mWindowLayoutParams = window.attributes
        mWindowLayoutParams.dimAmount = 0F // 0 will disable background dimming
        // Assignment replaces all existing flags. Touches outside this window pass to windows
        // behind it.
        mWindowLayoutParams.flags =
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        // Reassigning the attributes is what applies the changes to the window.
        window.attributes = mWindowLayoutParams
    }
}
