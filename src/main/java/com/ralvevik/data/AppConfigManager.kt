/*
 * Keeps the last app configuration in memory and answers typed queries from it, returning fixed
 * defaults while no configuration is set or a field is null.
 */
package com.ralvevik.data

import com.ralvevik.revamp2022.model.AppConfig
import com.ralvevik.revamp2022.model.AppMenu
import com.ralvevik.revamp2022.model.LiveMenu
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppConfigManager @Inject constructor() {
    /**
     * Null until setAppConfig runs, so every getter falls back to its default.
     */
    private var appConfig: AppConfig? = null

    fun getAppConfig(): AppConfig? = appConfig

    fun setAppConfig(config: AppConfig) {
        appConfig = config
    }

    /**
     * Returns an empty list rather than null when the config or watchList is absent.
     */
    fun getWatchList(): List<AppMenu> = appConfig?.watchList.orEmpty()

    fun getVideoQuality(): String = appConfig?.videoQuality ?: "abr"

    fun getNewsAdList(): List<Int> = appConfig?.playerAds?.ad_index ?: listOf(2)

    fun getWatchAdList(): List<Int> = appConfig?.playerAds?.ad_watch ?: listOf(2)

    fun getAdRepeatTime(): Int = appConfig?.playerAds?.ad_repeat_time ?: 900

    fun getLiveMenus(): List<LiveMenu> = appConfig?.liveMenus.orEmpty()

    fun getLiveMessage(): String = appConfig?.liveMessage ?: ""

}
