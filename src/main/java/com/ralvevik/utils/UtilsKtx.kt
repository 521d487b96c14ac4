/*
 * Small extensions: one turns a block's outcome into an ApiResult, the other maps a Boolean onto
 * showing or hiding an ActionBar.
 */
package com.ralvevik.utils

import androidx.appcompat.app.ActionBar

/**
 * Catches every Throwable, including errors, and wraps it in ApiResult.Error instead of
 * rethrowing.
 */
inline fun <T, R> T.runApiResult(block: T.() -> R): ApiResult<R> {
    return try {
        ApiResult.Success(block())
    } catch (e: Throwable) {
        ApiResult.Error(e)
    }
}

var ActionBar.isVisible: Boolean
    get() {
        return isShowing
    }
    set(value) {
        if (value) {
            show()
        } else {
            hide()
        }
    }
