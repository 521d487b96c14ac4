/*
 * Builds Firebase Analytics event bundles from page levels, device id, content details and push
 * flags, then logs them, logging page views a second time as the standard screen_view event.
 * fireEvent takes caller-built extras as they are, while logEvent validates its input, fills
 * detail fields from KRalveVik, KNews or String data, and computes the page path with putPath
 * before deriving screen name and class from it. The advertising ID is fetched on a background
 * thread started in init, so deviceId reads "0" until that lookup finishes or if it fails.
 * logEvent takes its device id from the companion's deviceId, not from the instance property.
 */
package com.obmemex.ralvevik.helpers

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KRalveVik
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Singleton scope means the background advertising-ID lookup in init happens once for the shared
 * instance rather than per injection.
 */
@Singleton
class Analytics @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
) {
    /**
     * Bundle keys written by fireEvent and logEvent, and read back from the bundle by putPath and
     * putType.
     */
    object Params {
        const val PLATFORM = "now_platform"
        const val DEVICE_ID = "device_id"

        const val PAGE_LVL1 = "now_page_lvl1"
        const val PAGE_LVL2 = "now_page_lvl2"
        const val PAGE_LVL3 = "now_page_lvl3"
        const val PAGE_DETAIL = "now_page_detail"
        const val PAGE_PATH = "now_page_path"

        const val PAGE_TITLE = "now_page_title"
        const val PAGE_CP = "now_page_cp"
        const val PAGE_TOPIC = "now_page_topic"
        const val HAS_VIDEO = "now_page_has_video"

        const val VIDEO_PROGRESS = "now_video_progress"

        const val FROM_PUSH = "now_from_push"
        const val NOW_LOGIN = "now_login"
    }

    /**
     * Convenient constants to be used in both [Params.PAGE_LVL1]
     * and [Params.PAGE_LVL2].
     *
     * e.g.
     *   put(KEY_PAGE_LVL1, LIVE);
     *   put(KEY_PAGE_LVL2, 233a);
     */
    object Type {
        const val LIVE = "live"
        const val WATCH = "watch"
        const val AUDIO = "audio"
        const val VIDEO = "video"
    }

    object Events {
        const val PAGE_VIEW = "now_page_view"
        const val COMMENT = "now_comment"
        const val WEB_VIEW = "now_webview"
        const val VIDEO_START = "now_video_start"
        const val VIDEO_PROGRESS = "now_video_progress"
        const val VIDEO_COMPLETE = "now_video_complete"
        const val SHARE_LINK = "now_share_link"
    }

    object Custom {
        const val UTM_SOURCE = "source"
        const val UTM_MEDIUM = "medium"
        const val UTM_CAMPAIGN = "campaign"
    }

    // Variables
    @Volatile
    private var advertisingId: String? = null
    /**
     * Read from any thread, which is why advertisingId is volatile; it gives "0" while the lookup
     * is pending or after it threw.
     */
    val deviceId: String get() = advertisingId ?: "0"

    // Constructor
    init {
        // getAdvertisingIdInfo blocks and refuses to run on the main thread, so the lookup runs on
        // its own thread.
        Thread {
            // Runs before the assignment below, so on a new instance this logs null.
            Timber.d("advertisingId => %s", advertisingId)
            try {
                //
                //  Advertising ID requires Android Services Play (com.google.android.gms)
                //
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(appContext).id
            } catch (e: Exception) {
                // On failure advertisingId stays null and deviceId keeps returning "0".
                Timber.e(e, "getDeviceId: %s", e.message)
            }
        }.start()
    }

    /**
     * Unlike logEvent, this does no blank checks and no path computation; PAGE_PATH, PAGE_TITLE
     * and FROM_PUSH come only from extras.
     */
    fun fireEvent(
        eventName: String,
        v1: String,
        v2: String? = null,
        v3: String? = null,
        extras: Bundle = bundleOf(),
    ) {
        val bundle = Bundle()
        bundle.putString(Params.PLATFORM, DEFAULT_PLATFORM)
        bundle.putString(Params.DEVICE_ID, deviceId)

        bundle.putString(Params.PAGE_LVL1, v1)

        v2?.let {
            val separator = ":"
            val newV2 = "$v1$separator$v2"
            bundle.putString(Params.PAGE_LVL2, newV2)   //  e.g. "vod" to "vod:176"
        }

        v3?.let {
            bundle.putString(Params.PAGE_LVL3, v3)
        }

        // Applied after the defaults, so any extras key such as PLATFORM or PAGE_LVL1 replaces the
        // value set above.
        bundle.putAll(extras)

        val title = bundle.getString(Params.PAGE_TITLE)
        // Null when extras carry no PAGE_PATH.
        var path = bundle.getString(Params.PAGE_PATH)

        // Only the exact string "1" turns on the push attribution below.
        val fromPush = bundle.getString(Params.FROM_PUSH)

        if (title.isNullOrEmpty().not()) {
            path += "::$title"
        }

        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, path)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, path)

        if (fromPush == "1") {
            bundle.putString(FirebaseAnalytics.Param.SOURCE, "push")
            bundle.putString(FirebaseAnalytics.Param.MEDIUM, "notification")
            // Campaign is the first 10 characters of the title, e.g. "Breaking news today" gives
            // "Breaking n"; null when there is no title.
            bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, title?.take(10))
        }

        firebaseAnalytics.logEvent(eventName, bundle)
        // Page views are sent twice with the same bundle: once under the custom name and once as
        // Firebase's screen_view.
        if (eventName == Events.PAGE_VIEW) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        // Debug trace only; it has no effect on what is logged.
        Timber.w(" ┬───%s", firebaseAnalytics)
        Timber.v(" │  fireEvent  : %s", eventName)
        Timber.v(" ╰→ parameters : %s", bundle.toString())
    }

    /**
     * @param eventName Literally any String. However, `now_page_view`
     *                  and `now_video_progress` are preferred.
     * @param v1        The `now_page_lvl1` parameter.
     *                  Use the [Type] constants whenever applicable.
     * @param v2        The `now_page_lvl2` parameter.
     *                  Use the [Type] constants whenever applicable.
     *                  The literal value passed in will be separated
     *                  with `$v1` using a `:` symbol.
     *                  e.g. passing in: logEvent(..., `AUDIO`, `376`, ...)
     *                       results in: `now_page_lvl2` to "audio:376"
     * @param v3        The `now_page_lvl3` parameter.
     *                  Unlike `now_page_lvl2`, no special processing.
     * @param progress  The `now_video_progress` parameter.
     *                  Literal value passed in.
     * @param data      The `now_page_detail` parameter.
     *                  Firstly [KRalveVik] & [KNews] types are tested.
     *                  If neither then [String] is tested.
     *                  Otherwise, none.
     * @param fromPush  The `now_from_push` parameter.
     *                  Literal value passed in.
     */
    fun logEvent(
        eventName: String,
        v1: String,
        v2: String? = null,
        v3: String? = null,
        progress: String? = null,
        data: Any? = null,
        fromPush: String = "0",
    ) {
        val name = "v1"
        // require throws IllegalArgumentException for a blank v1 or eventName, so nothing is
        // logged in that case.
        require(v1.isNotBlank()) { "$name cannot be empty" }
        require(eventName.isNotBlank()) { "eventName cannot be empty" }
        val bundle = Bundle()
        bundle.putString(Params.PLATFORM, DEFAULT_PLATFORM)
        // Companion.deviceId is "0" unless something assigns it, independent of the advertising ID
        // fetched in init.
        bundle.putString(Params.DEVICE_ID, Companion.deviceId)
        bundle.putString(Params.PAGE_LVL1, v1)

        if (v2 != null) {
            val separator = ":"
            val newV2 = "$v1$separator$v2"
            bundle.putString(Params.PAGE_LVL2, newV2)   //  e.g. "vod" to "vod:176"
        }

        if (v3 != null) {
            bundle.putString(Params.PAGE_LVL3, v3)
        }

        // VIDEO_PROGRESS is added only when a progress value is given, e.g. "5min" from
        // AnalyticsTimeTracker.
        progress?.let {
            bundle.putString(Params.VIDEO_PROGRESS, it)
        }

        // KRalveVik is tested before KNews. Any other non-String type leaves PAGE_DETAIL unset.
        when (data) {
            is KRalveVik -> {
                putData(bundle, data)
            }
            is KNews -> {
                putData(bundle, data)
            }
            is String -> {
                bundle.putString(Params.PAGE_DETAIL, data)
            }
        }

        // Must follow the level and detail puts, since putPath reads PAGE_LVL1 to PAGE_LVL3 and
        // PAGE_DETAIL from the bundle; putType only logs and returns the bundle unchanged.
        putType(putPath(bundle), eventName)

        // Title is present only when data was a KRalveVik or KNews.
        val title = bundle.getString(Params.PAGE_TITLE)
        var path = bundle.getString(Params.PAGE_PATH)

        if (title.isNullOrEmpty().not()) {
            path += "::$title"
        }

        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, path)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, path)
        // Always written, so events record "0" when the caller passes nothing.
        bundle.putString(Params.FROM_PUSH, fromPush)

        if (fromPush == "1") {
            bundle.putString(FirebaseAnalytics.Param.SOURCE, "push")
            bundle.putString(FirebaseAnalytics.Param.MEDIUM, "notification")
            bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, title?.take(10))
        }

        firebaseAnalytics.logEvent(eventName, bundle)
        if (eventName == Events.PAGE_VIEW) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

        Timber.w(" ┬───%s", firebaseAnalytics)
        Timber.v(" │  logEvent   : %s", eventName)
        Timber.v(" ╰→ parameters : %s", bundle.toString())
    }

    /**
     * KNews supplies only the detail id and title, so CP, topic and video fields stay unset.
     */
    private fun putData(bundle: Bundle, data: KNews): Bundle {
        bundle.putString(Params.PAGE_DETAIL, data.newsId)   //  e.g. "7403447"
        bundle.putString(Params.PAGE_TITLE, data.title)
        return bundle
    }

    private fun putData(bundle: Bundle, data: KRalveVik): Bundle {
        // Needs the application context to resolve the CP, whose title becomes PAGE_CP.
        val cp = data.getCP(appContext)
        bundle.putString(Params.PAGE_DETAIL, data.newsId)   //  e.g. "7403447"
        bundle.putString(Params.PAGE_TITLE, data.title)
        bundle.putString(Params.PAGE_CP, cp.title)
        // Topic names are joined with ":", e.g. "Sports" and "Local" give "Sports:Local"; an empty
        // topic list gives "".
        val topics = data.newsTopics.joinToString(":") {
            it.topicName
        }
        bundle.putString(Params.PAGE_TOPIC, topics)
        // Stored as "1" or "0" rather than a boolean so it matches the other string parameters.
        bundle.putString(Params.HAS_VIDEO, if (data.videoIsReady) "1" else "0")
        return bundle
    }

    /**
     * The derived type is only written to the debug log; the bundle is returned untouched. For
     * example, PAGE_LVL1 "watch" gives watch, and anything other than live or watch gives video.
     */
    private fun putType(bundle: Bundle, eventName: String): Bundle {
        val p1 = bundle.getString(Params.PAGE_LVL1)
        val p2 = bundle.getString(Params.PAGE_LVL2)
        val type = when (p1) {
            Type.LIVE -> when (p2) {
                "332a" -> Type.AUDIO
                else -> Type.LIVE
            }
            Type.WATCH -> Type.WATCH
            else -> Type.VIDEO
        }
        Timber.d("putType: %s = %s", eventName, type)
        return bundle
    }

    /**
     * The first non-null of level 3, 2 and 1 is joined to PAGE_DETAIL with ":". With levels "live"
     * and "live:233a" and detail "7403447", the path is "live:233a:7403447"; with only "live" it
     * is "live".
     */
    private fun putPath(bundle: Bundle): Bundle {
        // Most specific page level available, followed by the detail
        val pathValues = listOfNotNull(
            bundle.getString(Params.PAGE_LVL3),
            bundle.getString(Params.PAGE_LVL2),
            bundle.getString(Params.PAGE_LVL1),
        ).firstOrNull()
        // Null or empty parts are dropped, so no leading or trailing ":" appears; if both are
        // empty the path is "".
        val removedEmpty = listOf(
            pathValues,
            bundle.getString(Params.PAGE_DETAIL),
        ).filterNot {
            it.isNullOrEmpty()
        }
        bundle.putString(Params.PAGE_PATH, removedEmpty.joinToString(":"))
        return bundle
    }

    companion object {
        //
        //  The platform parameter; for future reference.
        //
        private const val DEFAULT_PLATFORM = "app_android"

        //
        //  The device id parameter; for future reference.
        //
        var deviceId: String = "0"
        /**
         * inPercent is true only for 10, 25, 50 and 75.
         */
        private val loggingPercent = mutableListOf(10, 25, 50, 75)
        fun inPercent(percent: Int) = loggingPercent.contains(percent)

        //
        //  1 second = 1000
        //  1 minute = 1000 x 60 = 60_000
        //
        const val ONE_MINUTES = 1000L * 60L

        /**
         * Sends nothing; each call only writes an error log line with the event name and v1.
         */
        @Deprecated("")
        fun sendEvent(
            eventName: String,
            v1: String,
            v2: String? = null,
            v3: String? = null,
            data: Any? = null,
        ) {
            Timber.e("sendEvent: %s => %s", eventName, v1)
        }
    }
}
