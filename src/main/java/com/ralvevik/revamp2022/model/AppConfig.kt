/*
 * Holds the app's remote configuration, read with Gson, whose SerializedName annotations map
 * snake_case JSON keys onto these properties. Derived getters filter the menu lists by isValid and
 * turn splash-ad seconds into milliseconds. The companion object keeps one shared config:
 * setInstance stores it, and get, providerList and providerId all read it, so they return defaults
 * or empty results until setInstance has run.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("force_update") val isForceUpdate: Boolean = false,
    @SerializedName("mourning_mode") val mourningMode: Boolean = false,
    @SerializedName("last_mod_time") var lastModTime: String = "",
    val menu: List<AppMenu> = emptyList(),
    val watch: List<AppMenu> = emptyList(),
    @SerializedName("live_message") val liveMessage: String = "",
    @SerializedName("video_quality") val videoQuality: String = "abr",
    val companyName: String = "",
    val copyrightUrl: String = "",
    val privacyUrl: String = "",
    val tncUrl: String = "",
    private val live: List<LiveMenu> = emptyList(),
    @SerializedName("player_ads") val playerAds: PlayerAds = PlayerAds(),
    @SerializedName("provider_list") val providerList: List<Provider> = emptyList(),
    @SerializedName("splash_ads") val splashAds: SplashAds = SplashAds(),
    val recruitmentWidget: List<RecruitmentWidget> = emptyList(),
    val endPoint: EndPoint = EndPoint(),
    val version: Int = 0,
) {
    val isMourning: Boolean
        get() = mourningMode

    /**
     * True only when version is strictly greater than 6040803, so the default of 0 gives false.
     */
    val isVersionUpdated: Boolean
        get() = version > 6040803

    /**
     * Builds a new filtered list on every read, keeping only entries whose isValid is true, while
     * the raw menu stays public.
     */
    val menuList: List<AppMenu>
        get() = menu.filter { it.isValid() }

    val watchList: List<AppMenu>
        get() = watch.filter { it.isValid() }

    /**
     * Since live is private, this filtered view is the only way callers reach the live menus.
     */
    val liveMenus: List<LiveMenu>
        get() = live.filter { it.isValid() }

    val maxCountInSession: Int
        get() = splashAds.max_of_splash

    /**
     * Result is period_second times 1000, so 30 becomes 30000: callers get milliseconds.
     */
    val sessionLifeTimeMs: Int
        get() = splashAds.period_second * 1000

    /**
     * Same conversion as sessionLifeTimeMs: an interval_second of 5 gives 5000.
     */
    val timeIntervalMs: Int
        get() = splashAds.interval_second * 1000

    val startUpTimeOut: Long
        get() = splashAds.startup_timeout

    companion object {

        /**
         * Null until setInstance runs, and read by get, providerList and providerId.
         */
        private var instance: AppConfig? = null

        @Deprecated(
            "This function is deprecated, use newFunction instead.",
            ReplaceWith("Provider.fromId(cpId:String)")
        )
        /**
         * A null cpId is compared as an empty string; the result is the first provider with a
         * matching id, or null when none matches or no instance is set.
         */
        fun providerId(cpId: String?): Provider? {
            val id = cpId ?: ""
            return providerList.find { it.id == id }
        }

        fun setInstance(appConfig: AppConfig) {
            instance = appConfig
        }

        /** The config given to setInstance; the defaults until then. */
        fun get(): AppConfig = instance ?: AppConfig()

        val providerList: List<Provider>
            get() = instance?.providerList ?: emptyList()
    }
}
