/*
 * Holds the current AppConfig and exposes its endpoints, URLs, video quality and menus as
 * properties. Until a config is set, every getter reads AppConfig.default. Setting one also
 * publishes it to AppConfig.instance while holding a lock on this object.
 */
package com.ralvevik.data

import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.data.remote.model.AppMenu
import com.ralvevik.data.remote.model.EndPoint
import com.ralvevik.data.remote.model.LiveMenu
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkConfig @Inject constructor() {
    /**
     * Marked volatile so a config set on one thread is visible to reads on other threads; null
     * means no config has been set yet, which is what isInitialized reports.
     */
    @Volatile private var _appConfig: AppConfig? = null

    /**
     * The getters below re-read this property on each call, so they follow the latest value that
     * was set rather than a snapshot.
     */
    var appConfig: AppConfig
        get() = _appConfig ?: AppConfig.default
        set(appConfig) {
            synchronized(this) {
                _appConfig = appConfig
                AppConfig.instance = appConfig
            }
        }

    private val endPoint: EndPoint
        get() = appConfig.endPoint

    val isInitialized: Boolean
        get() = _appConfig != null

    val baseNewsUrl: String
        get() = endPoint.main

    val baseServiceUrl: String
        get() = endPoint.service

    val baseSearchUrl: String
        get() = endPoint.search

    val baseCPImageUrl: String
        get() = endPoint.cp

    val videoQuality: String
        get() = appConfig.videoQuality

    val companyName: String
        get() = appConfig.companyName

    val copyrightUrl: String
        get() = appConfig.copyrightUrl

    val tncUrl: String
        get() = appConfig.tncUrl

    val privacyUrl: String
        get() = appConfig.privacyUrl

    val liveMenus: List<LiveMenu>
        get() = appConfig.getLiveMenus()

    val watchList: List<AppMenu>
        get() = appConfig.getWatchList()
}
