package com.ralvevik.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of BaseWebFragment's layout, inside its SwipeRefreshLayout; nested scrolling is
 * turned on so the page scrolls with its parents.
 */
class NestedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {
    init {
        isNestedScrollingEnabled = true
    }
}
