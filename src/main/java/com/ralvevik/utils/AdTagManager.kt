/*
 * Decides when a video preroll ad may play and builds its ad-tag URL with targeting parameters.
 * Live ads are spaced by a configured number of seconds, while news and watch ads are allowed only
 * at configured counter positions. The generate methods only read state; only the record methods
 * advance the timestamp or counters, so pacing moves forward only when callers record. As a
 * singleton, its counters last for the whole process.
 */
package com.ralvevik.utils

import android.net.Uri
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.model.PlayerAds
import com.ralvevik.revamp2022.model.NewsDetails
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AdTagManager @Inject constructor(
    val networkConfig: NetworkConfig,
) {

    /**
     * Read from the config on every access, so config changes take effect at the next generate
     * call.
     */
    private val adConfiguration: PlayerAds
        get() = networkConfig.appConfig.playerAds

    private val liveTime: Int
        get() = adConfiguration.ad_repeat_time

    /**
     * Without a configured list, position 2 is used: the count after two recordNews calls, so the
     * third item.
     */
    private val newsAdIndices: List<Int>
        get() = adConfiguration.ad_index ?: listOf(2)

    private val watchAdIndices: List<Int>
        get() = adConfiguration.ad_watch ?: listOf(2)

    /**
     * Zero means no live ad recorded yet, so the first generateLive sees an elapsed time of
     * decades and returns a URL.
     */
    private var lastAdTimestampMillis = 0L
    private var newsAdCount = 0
    private var watchAdCount = 0

    fun generateLive(channelId: String): String? {
        // Whole seconds, truncated: with ad_repeat_time 300, a call 300.9 s after recordLive gives
        // s = 300, which is not > 300, so null is returned.
        val s = (System.currentTimeMillis() - lastAdTimestampMillis) / 1000
        val p = StringBuilder("Now_newsLive=true").append("&Now_channel=" + channelId)
        return (if (s > liveTime) buildAdUrl(p) else null).also {
            Timber.d("generateLive, %s/%s/%s", s, liveTime, it)
        }
    }

    fun generateNews(news: NewsDetails): String? {
        // Exact membership, not modulo: with indices [2], counts 0 and 1 give null, count 2 gives
        // a URL, and counts from 3 on give null again.
        return (if (newsAdIndices.contains(newsAdCount)) {
            buildAdUrl(buildNewsParams(news, false))
        } else {
            null
        }).also {
            Timber.d("generateLive, %s/%s/%s", newsAdCount, newsAdIndices, it)
        }
    }

    fun generateWatch(news: NewsDetails): String? {
        return (if (watchAdIndices.contains(watchAdCount)) {
            buildAdUrl(buildNewsParams(news, false))
        } else {
            null
        }).also {
            Timber.d("generateLive, %s/%s/%s", watchAdCount, watchAdIndices, it)
        }
    }

    fun recordLive() {
        lastAdTimestampMillis = System.currentTimeMillis()
    }

    fun recordNews() {
        newsAdCount++
    }

    fun recordWatch() {
        watchAdCount++
    }

    private fun buildNewsParams(news: NewsDetails, isLive: Boolean): StringBuilder {
        return StringBuilder().run {
            append("Now_newsId=" + news.newsId)
            append("&Now_newsCat=" + news.categoryId)
            append("&Now_newsCp=" + news.cp)
            append("&Now_newsTags=" + news.tagList.joinToString(","))
            append("&Now_newsTopics=" + news.topicList.joinToString(","))
            append("&Now_newsRefer=" + news.newsRefer)
            append("&Now_newsLive=" + isLive)
        }
    }

    /**
     * appendQueryParameter percent-encodes the whole parameter string, so its & and = stay inside
     * the single cust_params value instead of becoming top-level parameters.
     */
    private fun buildAdUrl(customParams: StringBuilder): String {
        return Uri.parse("https://pubads.g.doubleclick.net/gampad/ads?&sz=1280x720&iu=/YOUR_AD_NETWORK_CODE/Android_RalveVik_preroll&ciu_sze=null&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]")
            .buildUpon()
            .appendQueryParameter("cust_params", customParams.toString())
            .build()
            .toString()
    }
}
