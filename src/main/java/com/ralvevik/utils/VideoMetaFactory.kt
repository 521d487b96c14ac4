/*
 * Holds one mutable parameter string and one ad counter per key ("vod" or "watch"). Being a
 * singleton, the class shares both with every caller. A create method must run before
 * getCustomParams or getAdTagUrl: it resets the builder and picks which counter isAdTimeUp and
 * moveToNextAd use. isAdTimeUp checks whether that counter appears in the AppConfigManager list
 * for the key.
 */
package com.ralvevik.utils

import android.net.Uri
import com.ralvevik.data.AppConfigManager
import com.ralvevik.revamp2022.model.NewsDetails
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Builds the custom ad parameters and the ad tag URL for video ads.
 */
@Singleton
class VideoMetaFactory @Inject constructor(
    val appConfigManager: AppConfigManager
) {

    /**
     * createForLive and createForNews clear this builder, so each video's params start afresh.
     */
    private val queryParamsBuilder = StringBuilder()
    /**
     * Counts per key. A key not yet stored reads as 0 through getCurrentAdIndex.
     */
    private val adCountMap = mutableMapOf<String, Int>()
    private var currentAdKey = "vod"

    fun createForLive(): VideoMetaFactory {
        // Live also selects "vod", so live and news videos share one counter.
        currentAdKey = "vod"
        queryParamsBuilder.apply {
            setLength(0)
            append("Now_newsLive=true")
        }
        return this
    }

    /**
     * For newsId 5 and categoryId 2 the string starts "Now_newsId=5&Now_newsCat=2". Lists are
     * comma-joined, so an empty tag list gives "Now_newsTags=".
     */
    fun createForNews(news: NewsDetails): VideoMetaFactory {
        currentAdKey = "vod"
        queryParamsBuilder.apply {
            setLength(0)
            append("Now_newsId=${news.newsId}")
            append("&Now_newsCat=${news.categoryId}")
            append("&Now_newsCp=${news.cp}")
            append("&Now_newsTags=${news.tagList.joinToString(separator = ",")}")
            append("&Now_newsTopics=${news.topicList.joinToString(separator = ",")}")
            append("&Now_newsRefer=${news.newsRefer}")
            append("&Now_newsLive=false")
        }
        return this
    }

    fun createForWatch(news: NewsDetails): VideoMetaFactory {
        createForNews(news)
        // Switching the key after createForNews, which sets "vod", makes counting and list lookups
        // use the watch counter.
        currentAdKey = "watch"

        queryParamsBuilder.apply {
            append("&Now_newsPage=nowwatch")
        }
        return this
    }

    fun isAdTimeUp(): Boolean {
        Timber.d("timeIsUp, %s", getCurrentAdIndex())
        // The "watch" key uses the watch list and any other key the news list. A news list of [0,
        // 3] makes counts 0 and 3 ad slots.
        return if(currentAdKey == "watch") appConfigManager.getWatchAdList().contains(getCurrentAdIndex()) else appConfigManager.getNewsAdList().contains(getCurrentAdIndex())
    }

    fun moveToNextAd(): Int {
        // Stores count + 1 for the current key. The first call on a fresh key writes 1.
        adCountMap[currentAdKey] = getCurrentAdIndex() + 1
        return getCurrentAdIndex()
    }

    fun resetAll() {
        // Sets stored counters to 0 but keeps the keys. A key never counted stays absent, which
        // reads as 0 anyway.
        adCountMap.entries.map {
            it.setValue(0)
        }
    }

    fun getCurrentAdIndex() = adCountMap[currentAdKey] ?: 0

    fun getCustomParams() = queryParamsBuilder.toString()

    /**
     * The bracketed placeholders stay literal. The whole custom string becomes one cust_params
     * value, with its & and = percent-encoded by appendQueryParameter.
     */
    fun getAdTagUrl() = Uri.parse(
        "https://pubads.g.doubleclick.net/gampad/ads?" +
                "&sz=1280x720" +
                "&iu=/94348418/Android_RalveVik_preroll" +
                "&ciu_sze=null" +
                "&impl=s" +
                "&gdfp_req=1" +
                "&env=vp" +
                "&output=xml_vast3" +
                "&unviewed_position_start=1" +
                "&url=[referrer_url]" +
                "&description_url=[description_url]" +
                "&correlator=[timestamp]"
    ).buildUpon()
        .appendQueryParameter("cust_params", getCustomParams())
        .build()
        .toString().apply {
            Timber.w("timeIsUp, %s", this)
            Timber.e("timeIsUp, %s", getCustomParams())
        }


}
