/*
 * Holds app-wide values in one injected singleton: string extras and deep-link query parameters
 * from the latest Intent, shared tag and provider lists, and two flags. handleSharedData replaces
 * the stored values while holding a lock on the bundle, and getString(key) reads them under that
 * same lock.
 */
package com.ralvevik.data

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ralvevik.revamp2022.model.ProviderItem
import com.ralvevik.revamp2022.model.TagItem
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppSharedData @Inject constructor(@ApplicationContext private val context: Context) {
    private val appBundle = bundleOf()
    val tagItem = mutableListOf<TagItem>()
    val providerItem = mutableListOf<ProviderItem>()
    var muteEnabled = false
    var userClicked = false

    /**
     * Any exception thrown inside the block is returned as a failed Result instead of propagating.
     */
    fun handleSharedData(intent: Intent?): Result<Unit> = runCatching {
        synchronized(appBundle) {
            appBundle.clear()

            // Extras that are not strings are stored as null, because Bundle.getString returns
            // null for other types.
            intent?.extras?.keySet()?.forEach { key ->
                appBundle.putString(key, intent.extras?.getString(key))
            }
            // Link values are written after the extras, so they win on a shared key: an extra id=1
            // and a link ?id=2 leave id as 2.
            intent?.data?.let { uri ->
                appBundle.putString("appLink", uri.toString())
                for (key in uri.queryParameterNames) {
                    appBundle.putString(key, uri.getQueryParameter(key))
                }
            }
        }
    }

    fun keys(): List<String> = appBundle.keySet().map { it }

    fun getString(key: String): String? {
        synchronized(appBundle) {
            return appBundle.getString(key)
        }
    }

    val applicationContext: Context
        get() = context.applicationContext

    fun getString(res: Int): String = context.getString(res)
}
