/*
 * Top-level helpers used across the app: opening a URL in a Custom Tab, toggling view visibility,
 * and unit conversion and screen size. All size helpers read Resources.getSystem(), so they
 * reflect the device display rather than any window or context, and need no Context argument.
 */
package com.obmemex.ralvevik

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.View

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.ralvolin.newsapp.R
import com.ralvevik.utils.ApiClient

fun Context.launchUrl(url: String) {

    val defaultColors = CustomTabColorSchemeParams.Builder()
        .setToolbarColor(Color.BLACK)
        .setNavigationBarColor(Color.BLACK)
        .build()

    val customTabsIntent = CustomTabsIntent.Builder()
        .setDefaultColorSchemeParams(defaultColors)
        .setStartAnimations(this, R.anim.fast_fade_in, R.anim.fast_fade_out)
        .setExitAnimations(this, R.anim.fast_fade_in, R.anim.fast_fade_out)
        .setShowTitle(false)
        .build()

    // Plain assignment replaces any flags the builder set; NEW_TASK lets a non-Activity context
    // launch it, and NO_HISTORY keeps the tab out of the back stack once left.
    customTabsIntent.intent.flags =
        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

    customTabsIntent.launchUrl(this, Uri.parse(url))
}

@Deprecated("isVisible", ReplaceWith("isVisible"))
/** The shared ApiClient: whatever ApiClient.create() holds at the time of the call. */
val apiClient: ApiClient get() = ApiClient.create()

fun View.show(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun getDensity(): Float = Resources.getSystem().displayMetrics.density.toFloat()

fun getHeightPixels(): Int = Resources.getSystem().displayMetrics.heightPixels


fun getWidthPixels(): Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * Both tests use strict comparison, so a square screen is neither landscape nor portrait.
 */
fun isLandscape() = getWidthPixels() > getHeightPixels()

fun isPortrait() = getWidthPixels() < getHeightPixels()

// Shorter side of the screen, computed once
val screenWidth by lazy {
    // Evaluated only on first access: a 1080x2340 display gives 1080, and that value stays even
    // after rotation.
    if (getWidthPixels() < getHeightPixels())
        getWidthPixels()
    else
        getHeightPixels()
}

/**
 * Truncates rather than rounds: 3 dp at density 2.625 gives 7.875 px, returned as 7.
 */
fun getDp(dp: Int) = getDp(dp.toFloat()).toInt()

fun getDp(dp: Float) = TypedValue
    .applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, Resources.getSystem().displayMetrics
    )

/**
 * PX units pass through unchanged, so this only truncates the value to an Int.
 */
fun getPxAsInt(px: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, Resources.getSystem().displayMetrics).toInt()

fun getPx(px: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, Resources.getSystem().displayMetrics)

/**
 * SP values also scale with the system font size setting.
 */
fun getSp(sp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)

fun isInPictureMode(): Boolean {
    return false
}
