/*
 * Activity that logs its creation and turns the toolbar's home button into a back press, while
 * every other menu item goes to the default handling.
 */
package com.ralvevik.revamp2022.view.ui

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.ralvolin.newsapp.databinding.SimpleToolbarFrameBinding

import timber.log.Timber

@Deprecated("This function is deprecated, use newFunction instead.", ReplaceWith("newFunction()"))
class WeatherTrafficActivity : AppCompatActivity() {

    lateinit var binding: SimpleToolbarFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate: %s", 1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("onOptionsItemSelected: %s", item.itemId)
        when (item.itemId) {
            // The home id is the toolbar's up arrow, and returning true marks the event consumed
            // so the default handler does not also run.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
