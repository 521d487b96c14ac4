/*
 * Holds the event names and parameter keys used for Firebase Analytics tracking, a
 * FirebaseAnalytics reference that `init` stores, and a `log` helper that writes through Timber.
 * The constants are compile-time strings that callers use as bundle keys or event names. Note that
 * `VIDEO_PROGRESS` has the same value as `EVENT_VIDEO_PROGRESS`.
 */
package com.ralvevik.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvevik.revamp2022.model.NewsDetails
import timber.log.Timber

object GoogleTracker {
    /* 公用屬性 */
    const val VIDEO_PROGRESS = "now_video_progress"
    const val TYPE_VIDEO = "video"
    const val TYPE_LIVE = "live"
    const val TYPE_WATCH = "watch"
    const val TYPE_AUDIO = "audio"
    const val PLAT_FORM = "now_platform"
    const val PAGE_TOPIC = "now_page_topic"
    const val PAGE_CP = "now_page_cp"
    const val UTM_SOURCE = "source"
    const val UTM_CAMPAIGN = "campaign"
    const val UTM_MEDIUM = "medium"

    /* 公用屬性 : 頁面資訊 */
    const val PAGE_PATH = "now_page_path"
    const val PAGE_TITLE = "now_page_title"
    const val LEVEL_1 = "now_page_lvl1"
    const val LEVEL_2 = "now_page_lvl2"
    const val LEVEL_3 = "now_page_lvl3"
    const val HAS_VIDEO = "now_page_has_video"
    const val PAGE_DETAIL = "now_page_detail"
    const val FROM_PUSH = "now_from_push"

    /* Event name */
    const val EVENT_PAGE_VIEW = "now_page_view"
    const val EVENT_VIDEO_START = "now_video_start"
    const val EVENT_VIDEO_PROGRESS = "now_video_progress"
    const val EVENT_VIDEO_COMPLETE = "now_video_complete"
    const val EVENT_COMMENT = "now_comment"
    const val EVENT_SHARE_LINK = "now_share_link"
    const val EVENT_WEB_VIEW = "now_webview"

    /* Property */
    const val VIDEO_TYPE = "now_video_type"

    /**
     * Stays null until `init` is called. Because the object is a process-wide singleton, the
     * stored instance lives as long as the process.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Each argument is turned into a string with `toString` and joined with "==". For example,
     * `log("a", 1)` logs "GoogleTracker : a==1" at error level.
     */
    fun log(vararg message: Any) {
        Timber.e("GoogleTracker : %s", message.joinToString(separator = "==") { it.toString() })
    }

    /**
     * A later call replaces the instance stored by an earlier one.
     */
    fun init(firebaseAnalytics: FirebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    fun send(bundle: Bundle, name: String) {
    }

    fun send(type: String, vararg labels: Any?) {
    }

    fun videoComplete(v1: String, v2: String?, news: NewsDetails) {
    }

    fun videoProgress(v1: String, v2: String?, news: NewsDetails?, progress: String) {
    }

    fun videoStart(v1: String, v2: String?, news: NewsDetails? = null) {
    }
}
