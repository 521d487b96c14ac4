/*
 * Fetches a playable video link for a news item and reports video playback events to analytics.
 * loadVideo launches in viewModelScope and checks the item's readiness flag. It then either clears
 * videoData or fetches the link on the IO dispatcher through the repository, publishing the result
 * back on the scope's main thread. googleAnalytics filters event names and forwards the accepted
 * ones to sendAnalytics, tagged "watch". A failed fetch also leaves videoData null, so observers
 * get the same value for a video that is not ready and for a request that failed.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.utils.EventManager
import com.obmemex.ralvevik.helpers.Analytics

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class WatchVideoViewModel @Inject constructor(
    private val apiServiceWrapper: NewsServiceRepository,
    val eventManager: EventManager,
    val networkConfig: NetworkConfig,
    private val analytics: Analytics,
) : ViewModel() {

    val newsList = MutableLiveData<List<KRalveVik>>()
    val videoData = MutableLiveData<String>()

    fun loadVideo(news : NewsDetails) {
        viewModelScope.launch {
            // Items that are not ready skip the network entirely, and setting null replaces any
            // previously loaded link.
            if (! news.videoIsReady) {
                videoData.value = null
                Timber.e("loadVideo: %s", "This video is not ready")
            } else {
                // The value is set after withContext returns, back on viewModelScope's main
                // dispatcher, which LiveData's value setter requires.
                videoData.value = requestNewsVideo(news)
            }
        }
    }

    //region GoogleAnalytics
    fun googleAnalytics(eventName: String, news: NewsDetails, progress: Int = 0) {
        // Event names other than the three matched here are logged as errors and not sent.
        when (eventName) {
            "now_video_progress" -> {
                // Progress is sent only when Analytics.inPercent accepts it, formatted as text, so
                // 50 becomes "50%".
                if (Analytics.inPercent(progress)) {
                    sendAnalytics(eventName, news, "$progress%")
                }
            }
            "now_video_complete", "now_video_start" -> sendAnalytics(eventName, news)
            else -> Timber.e("googleAnalytics, Analytics=%s", eventName)
        }
    }

    /**
     * progress defaults to null, so start and complete events carry no progress value.
     */
    private fun sendAnalytics(eventName: String, news: NewsDetails, progress : String? = null) {
        analytics.logEvent(
            eventName = eventName,
            v1 = "watch",
            progress = progress,
            data = news
        )
    }

    //endregion

    private suspend fun requestWatchList(watchId: String): List<KRalveVik> {
        return withContext(Dispatchers.IO) {
            delay(1_000)
            apiServiceWrapper.getNewsWatchList(watchId, 1)
                .fold(
                    onSuccess = { requestWatchList ->
                        requestWatchList.firstOrNull()?.newsList ?: emptyList()
                    },
                    onFailure = {
                        emptyList()
                    }
                )
        }
    }

    private suspend fun requestNewsVideo(news: NewsDetails): String? {
        return withContext(Dispatchers.IO) {
            // The video quality is read from networkConfig on each call, and any repository
            // failure collapses to null with the error discarded.
            apiServiceWrapper
                .getVideoFromPath(news.pId, news.newsId, networkConfig.videoQuality)
                .fold(
                    onSuccess = { videoLink ->
                        videoLink
                    },
                    onFailure = {
                        null
                    }
                )
        }
    }

}
