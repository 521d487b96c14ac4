/*
 * Gathers app-wide constants: base endpoints, URL templates filled with String.format, zh-HK date
 * formatters, preference and ad-callback key names, notification group ids and debug flags. Each
 * formatter is one shared SimpleDateFormat object that keeps parse state inside, so two threads
 * must not use the same one at once. The key strings are what gets stored, so changing a value
 * leaves data saved under the old key unreachable.
 */
package com.ralvevik

import java.text.SimpleDateFormat
import java.util.Locale

object AppConstants {

    // Endpoint
    const val NOW_NEWS_URL = "https://news-cdn.example/"
    const val NOW_SPORTS_URL = "https://scores-api.example/"
    /**
     * Same string as NOW_NEWS_URL, though each constant can be changed on its own.
     */
    const val NOW_VENDOR_URL = "https://news-cdn.example/"
    const val NOW_SERVICE_URL = "https://service-cdn.example/"
    /**
     * Bracketed tokens such as [timestamp] stay literal; nothing in this object replaces them.
     */
    const val VAST_PROD_URL = "https://pubads.g.doubleclick.net/gampad/ads?&sz=1280x720&iu=/YOUR_NETWORK_CODE/YOUR_PREROLL_AD_UNIT&ciu_sze=null&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]"
    /**
     * Ends with an empty correlator= so whatever is appended becomes that parameter's value.
     */
    const val VAST_UAT_URL = "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator="
    const val NEWS_API_NEWSCONFIG = "https://service-cdn.example/apps_resource/android/android_config.json"
    /**
     * The two %s sit back to back, so format(NEWSTAG_IMAGE_URL, "tag", ".png") gives
     * .../custom_news/tag.png.
     */
    const val NEWSTAG_IMAGE_URL = "https://service-cdn.example/images/custom_news/%s%s"

    // content provider logo url
    const val GET_CONTENT_PROVIDER_LOGO = "%s/revamp2014/images/providers/logo_%s.png"
    const val GET_CONTENT_PROVIDER_DETAIL = "%s/revamp2014/images/providers/detail_%s.png"
    const val GET_CONTENT_PROVIDER_FRONTPAGE = "%s/revamp2014/redirect/cp.jsp?cpId=%s&type=fb"
    const val GET_CONTENT_PROVIDER_HOMEPAGE =  "%s/revamp2014/redirect/cp.jsp?cpId=%s&type=homepage"

    // Date Format
    @JvmField
    val DEFAULT_LOCALE = Locale("zh", "HK")

    /**
     * Tag-name replacements (case-insensitive regex key to text). The first commit holds no pairs.
     */
    @JvmField
    val TAGS: Map<String, String> = emptyMap()
    val LONGDATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DEFAULT_LOCALE)
    @JvmField
    val FULLDATE_FORMAT = SimpleDateFormat("yyyy年MM月dd日 HH:mm", DEFAULT_LOCALE)
    /**
     * Gives eight digits with no separators.
     */
    val DATE_NUMBER_FORMAT = SimpleDateFormat("yyyyMMdd", DEFAULT_LOCALE)
    @JvmField
    val TIME_FORMAT = SimpleDateFormat("HH:mm", DEFAULT_LOCALE)
    val DATE_FORMAT = SimpleDateFormat("yyyy/MM/dd", DEFAULT_LOCALE)

    // Preferences
    const val PREFS_BLOCKED_LIST = "blocklist"
    const val PREFS_SHOW_USERTAGS = "showUserTags"
    const val PREFS_USERS_TAGS = "userNewsTags"
    const val PREFS_SEARCH_HISTORY = "searchHistory"
    const val PREFS_READ_NEWSLIST = "readNews2017"
    const val PREFS_AUTOPLAY_MODE = "pref_autoplay_mode"
    const val PREFS_USER_GUIDE = "guide202203"
    const val PREFS_PUSH_MESSAGE = "pushMessage"
    const val PREFS_FIRST_TOOLTIPS = "tips201805"
    const val PREFS_SECOND_TOOLTIPS = "tips201702"
    const val PREFS_THIRD_TOOLTIPS = "tips201706"
    const val PREFS_FONT_SIZE_SCALE = "fontSizeScale"

    // SplashAds
    const val SPLASH_AD_SHOWED = "onAdShowedFullScreenContent"
    const val SPLASH_AD_DISMISSED = "onAdDismissedFullScreenContent"

    const val PREFS_STREAM_TYPE = "stream_type2017"
    const val PREFS_KEY_UUID = "deviceId"
    const val PREFS_KEY_APP_CONFIG = "newsappConfig"
    const val PREFS_KEY_REGISTRATION_ID = "registrationId"
    const val PREFS_KEY_END_POINT_ARN ="endpointArn"
    const val PREFS_KEY_CUSTOM_LOCATION = "customLocation"
    const val PREFS_KEY_BUILD_NUMBER = "buildNumber"

    // Notifications
    const val GROUP_A = "com.ralvolin.newsapp.notification.group_a"
    const val GROUP_B = "com.ralvolin.newsapp.notification.group_b"
    const val GROUP_C = "com.ralvolin.newsapp.notification.group_c"

    const val DEBUG_MODE = false

    /**
     * Can change at run time and starts false, unlike the compile-time DEBUG_MODE.
     */
    var isDebugMode = false

}
