/*
 * Holds the application object set by initialize and hands it out as a Context; reading
 * applicationContext before initialize throws IllegalStateException.
 */
package com.ralvevik.utils

import android.content.Context
import com.obmemex.ralvevik.GlobalApp

object ContextProvider {
    private var instance: GlobalApp? = null

    fun initialize(globalApp: GlobalApp) {
        instance = globalApp
    }

    @JvmStatic
    val applicationContext: Context
        get() = instance ?: throw IllegalStateException("ContextProvider is not initialized")
}
