/*
 * Base activity that sends every system back press to the subclass's activityOnBackPressed, using
 * a lifecycle-bound callback registered in onCreate.
 */
package com.ralvevik.revamp2022.view.ui.base

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

abstract class BaseAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBackPressHandler()
    }

    private fun setupStatusBarAppearance() {

        // Night mode is read from the masked UI mode bits; in night mode the flag below becomes
        // false, so the status bar keeps light icons on a dark bar.
        val isTheModeDark = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isTheModeDark
    }

    private fun setupBackPressHandler() {

        var onBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                activityOnBackPressed()
            }
        }
        // Passing this as LifecycleOwner ties the callback to the activity's lifecycle, so it is
        // removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * The callback is always enabled, so the default back handling does not run unless the
     * subclass triggers it.
     */
    abstract fun activityOnBackPressed()
}
