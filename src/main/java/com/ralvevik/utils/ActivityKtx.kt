/*
 * Extension helpers for activities and contexts: opening the app's store page, launching
 * activities with extras, setting a toolbar as action bar, treating the home button as back, lazy
 * view binding, result launchers and flipping orientation. The helpers share no state and need no
 * call order among themselves.
 */
package com.ralvevik.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding

/**
 * Tries the market scheme first; if starting it throws, for example when no app handles that
 * scheme, the same package page opens over https instead.
 */
fun Context.startMarket() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: Exception) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun Context.startActivity(clazz: Class<*>, extras: Bundle = bundleOf()) {
    startActivity(Intent(this, clazz).apply { putExtras(extras) })
}

fun AppCompatActivity.setSupportActionBar(toolbar: Toolbar, block: ActionBar?.() -> Unit) {
    setSupportActionBar(toolbar)
    block(supportActionBar)
}

/**
 * The home (up) button acts as back and is reported handled; any other item is handed to
 * onOptionsItemSelected.
 */
fun Activity.optionsItemSelected(item: MenuItem): Boolean =
    if (item.itemId == android.R.id.home) {
        onBackPressed()
        true
    } else {
        onOptionsItemSelected(item)
    }

/**
 * Inflation runs once, on first access of the lazy value, and later accesses return that same
 * binding.
 */
inline fun <T : ViewBinding> AppCompatActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
): Lazy<T> = lazy { bindingInflater.invoke(layoutInflater) }

fun ComponentActivity.registerResultLauncher(
    block: (Boolean, Bundle) -> Unit,
): ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    // block gets true only for RESULT_OK, and an empty Bundle when the result carries no data, so
    // it never sees null extras.
    block(it.resultCode == Activity.RESULT_OK, it.data?.extras ?: bundleOf())
}

/**
 * Any orientation other than sensor landscape, unspecified included, switches to sensor landscape;
 * only sensor landscape switches back to portrait.
 */
fun Activity.toggleScreenOrientation() {
    requestedOrientation =
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}
