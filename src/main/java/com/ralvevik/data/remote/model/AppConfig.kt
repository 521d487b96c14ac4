/*
 * Models the remote app configuration that Gson maps from JSON, with snake_case keys bound through
 * SerializedName. The menu, watch and live lists are read through filters on isValid(). Splash ad
 * timing is converted from seconds to milliseconds. A companion-held instance lets static callers
 * read the provider list.
 */
package com.ralvevik.data.remote.model

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("force_update")
    val isForceUpdate: Boolean = false,
    @SerializedName("mourning_mode")
    val mourningMode: Boolean = false,
    @SerializedName("last_mod_time")
    var lastModTime: String = "",
    val menu: List<AppMenu> = emptyList(),
    val watch: List<AppMenu> = emptyList(),
    @SerializedName("live_message")
    val liveMessage: String = "",
    @SerializedName("video_quality")
    val videoQuality: String = "abr",
    val companyName: String = "Example Media Co.",
    val copyrightUrl: String = "https://media.example/images/html/service/cp_copyright.html",
    val privacyUrl: String = "https://group.example/privacy-statement/for-customers/index.page?locale=zh",
    val tncUrl: String = "https://media.example/images/html/service/tnc.html",
    private val live: List<LiveMenu> = emptyList(),
    @SerializedName("player_ads")
    val playerAds: PlayerAds = PlayerAds(),
    @SerializedName("provider_list")
    val providerList: List<Provider> = emptyList(),
    @SerializedName("splash_ads")
    val splashAds: SplashAds = SplashAds(),
    val maintenanceUrl: String = "",
    val recruitmentWidget: List<RecruitmentWidget> = emptyList(),
    val endPoint: EndPoint = EndPoint.default,
    val version: Int = 0
) {
    /**
     * Keeps only entries whose isValid() is true; reading menu directly skips this filter.
     */
    fun getMenuList() :List<AppMenu> = menu.filter { it.isValid() }

    fun getWatchList() :List<AppMenu> = watch.filter { it.isValid() }

    /**
     * live is private, so this filtered list is the only way outside code reaches live menus.
     */
    fun getLiveMenus(): List<LiveMenu> = live.filter { it.isValid() }

    /**
     * Ad config properties
     */
    val maxCountInSession: Int
        get() = splashAds.max_of_splash

    /**
     * Converts seconds to milliseconds in Int arithmetic; for example, period_second 30 gives
     * 30000.
     */
    val sessionLifeTimeMs: Int
        get() = splashAds.period_second * 1000

    val timeIntervalMs: Int
        get() = splashAds.interval_second * 1000

    val startUpTimeOut: Long
        get() = splashAds.startup_timeout

    /* flags */
    fun isMourning(): Boolean = mourningMode

    /**
     * True only when version exceeds 6041300, so the default 0 gives false.
     */
    fun isVersionUpdated(): Boolean = version > 6041300

    companion object {
        /**
         * Built from constructor defaults alone, so every list is empty and version is 0.
         */
        val default = AppConfig()

        /** The config last given to NetworkConfig. */
        internal var instance: AppConfig? = null

        /**
         * Returns an empty list while instance is still null.
         */
        fun getProviderList(): List<Provider> {
            return instance?.providerList ?: emptyList()
        }

        @Deprecated(message = "This function is deprecated, use newFunction instead.",
            ReplaceWith(expression = "Provider.fromId(cpId)", imports = arrayOf()))
        /**
         * A null cpId is compared as an empty string, and if ids repeat, the first matching
         * provider wins.
         */
        fun providerId(cpId: String?): Provider? = getProviderList().firstOrNull { it.id == (cpId ?: "") }
    }
}
