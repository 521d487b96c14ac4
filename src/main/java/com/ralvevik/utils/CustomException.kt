/*
 * Turns a string resource into a Throwable through the injected application context, and groups
 * the exception types for request failures.
 */
package com.ralvevik.utils

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomException @Inject constructor(
    @ApplicationContext val appContext: Context,
) {
    
    /**
     * 錯誤提示
     */
    fun error(@StringRes resId: Int): Throwable {
        // If resolving resId fails, the text falls back to a fixed prefix plus the exception
        // message, so a Throwable is still returned.
        val str = try {
            appContext.getString(resId)
        } catch (e: Exception) {
            "發生錯誤${e.message}"
        }
        return Throwable(str)
    }

    /* The failures a request hands back, by HTTP status or cause */
    class UnauthorizedAccess : Exception()
    class RegionNotSupported : Exception()
    class ApiNotFound : Exception()
    class HttpError(val code: Int, message: String) : Exception(message)
    class NoInternetConnection : Exception()
    class GeneralError : Exception()
}
