/*
 * Holds the state for one news content screen: a paged list of items, one news record used for
 * analytics, a lazily built video player, an ad player and the latest lifecycle state. The list
 * comes from a Pager over the repository, keyed by the category and newsId read from saved state.
 * Player callbacks drive analytics: onIsPlayingChanged starts or stops a main-thread progress
 * report each second, and onPlaybackStateChanged logs start and complete events. These events go
 * through googleAnalytics, which uses the cached news or fetches it by newsId. releasePlayer frees
 * both players, and onCleared calls it and removes the pending progress callback.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.paging.NewsRepository
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.AdTagManager
import com.ralvevik.utils.Event
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.FontSizeListener
import com.ralvevik.utils.FontSizeRepository
import com.ralvevik.utils.ImaAdPlayer
import com.ralvevik.utils.SimplePlayer
import com.ralvevik.utils.category
import com.ralvevik.utils.fromPush
import com.ralvevik.utils.newsId
import com.ralvevik.utils.refer
import com.obmemex.ralvevik.helpers.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements DefaultLifecycleObserver so that an owner it is added to feeds resume and pause into
 * lifecycleEvents, and a destroy stops video analytics.
 */
@HiltViewModel
class NewsContentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val eventManager: EventManager,
    override val fontSizeRepository: FontSizeRepository,
    private val analytics: Analytics,
    private val repository: NewsRepository,
    private val liveRepository: LiveRepository,
    private val adTagManager: AdTagManager,
) : ViewModel(), FontSizeListener, DefaultLifecycleObserver {
    /**
     * Cleared when playback reaches the ended state, so getCurrentPlayingNewsId then returns null.
     */
    private var currentPlayingNewsId: String? = null

    /**
     * Falls back to an empty string when the argument is missing, so the paging source and the
     * news lookup receive "" rather than null.
     */
    val newsId = savedStateHandle.newsId ?: ""
    val refer = savedStateHandle.refer

    val category = savedStateHandle.category

    private val _liveData: MutableLiveData<KRalveVik> = MutableLiveData()
    val liveData: LiveData<KRalveVik> = _liveData

    private val _visibility: MutableLiveData<Int> = MutableLiveData()
    val visibility: LiveData<Int> = _visibility

    /**
     * With pageSize 20 and prefetchDistance 2, the next page is requested once the list is within
     * 2 items of the loaded end. cachedIn keeps loaded pages in viewModelScope, so a new collector
     * reuses them instead of starting a fresh source.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 2),
        pagingSourceFactory = {
            repository.getNewsContentPagingSource(category, newsId)
        }
    ).flow.cachedIn(viewModelScope)

    var simplePlayer: SimplePlayer? = null
        private set

    /**
     * Builds and initialises the player only on the first call. Later calls return the same
     * instance and ignore their context until releasePlayer sets it back to null.
     */
    fun getOrCreatePlayer(context: Context): SimplePlayer {
        if (null == simplePlayer) {
            simplePlayer = SimplePlayer()
            simplePlayer!!.init(context)
        }
        return simplePlayer!!
    }

    fun getImaAdPlayer() = _imaAdPlayer

    /**
     * Releases the previous ad player before storing the new one, so only one is held at a time.
     */
    fun setImaAdPlayer(player: ImaAdPlayer?) {
        _imaAdPlayer?.release()
        _imaAdPlayer = player
    }

    /**
     * Stops the analytics job first, then releases both players. Setting them to null lets
     * getOrCreatePlayer build a fresh player next time.
     */
    fun releasePlayer() {
        stopVideoAnalytics()
        simplePlayer?.release()
        simplePlayer = null
        _imaAdPlayer?.release()
        _imaAdPlayer = null
    }

    override fun onCleared() {
        super.onCleared()
        releasePlayer()
        // The progress runnable reposts itself, so it keeps running after the ViewModel is cleared
        // unless it is removed here.
        progressHandler.removeCallbacks(progressRunnable)
    }

    private var index = Random.nextInt(Int.MAX_VALUE)

    /**
     * Starts at ON_ANY, so isResumed is false until the first onResume arrives.
     */
    private val _lifecycleEvents = MutableStateFlow(Lifecycle.Event.ON_ANY)
    val lifecycleEvents: StateFlow<Lifecycle.Event> = _lifecycleEvents.asStateFlow()
    private var _imaAdPlayer: ImaAdPlayer? = null

    fun emitEvent(event: Event) {
        viewModelScope.launch {
            eventManager.emitEvent(event)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        _lifecycleEvents.value = Lifecycle.Event.ON_RESUME
    }

    override fun onPause(owner: LifecycleOwner) {
        _lifecycleEvents.value = Lifecycle.Event.ON_PAUSE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopVideoAnalytics()
    }

    fun setVisibility(visibility: Int) {
        _visibility.value = visibility
    }

    val isResumed: Boolean get() = _lifecycleEvents.value == Lifecycle.Event.ON_RESUME

    fun canAutoPlay() = liveRepository.canAutoPlay()

    fun toggleMute() {
    }

    fun getAdTagUrl(news: KRalveVik) = adTagManager.generateNews(news)

    fun recordNews() {
        adTagManager.recordNews()
    }

    /**
     * Stops all playback in the live repository before resolving the new video path.
     */
    suspend fun getVideoFromPath(pId: String, newsId: String) : Result<String> {
        liveRepository.stopAll()
        return liveRepository.getVideoFromPath(pId, newsId)
    }

    fun googleAnalytics(eventName: String = "now_page_view", progress: String? = null) {
        viewModelScope.launch {
            // Uses the cached news if present, otherwise fetches it by newsId. A failed fetch
            // gives null and nothing is logged. A fetched record is cached, so later events skip
            // the lookup.
            val news = _liveData.value ?: liveRepository.getNewsByNewsId(newsId).getOrNull()
            news?.let {
                sendAnalytics(eventName, it, progress)
                _liveData.value = it
            }
        }
    }

    fun sendAnalytics(eventName: String, news: KRalveVik, progress: String? = null) {
        analytics.logEvent(
            eventName,
            news.category.gaId,
            progress = progress,
            data = news,
            fromPush = if (eventName == "now_page_view") {
                // Only page-view events carry the saved-state push flag. Every other event sends
                // "0".
                savedStateHandle.fromPush
            } else {
                "0"
            }
        )
    }

    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms while it is posted, even when there is no player or no percent.
     * A progress of 42 is logged as "42%".
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            simplePlayer?.getProgressPercent()?.let {
                googleAnalytics("now_video_progress",  "$it%")
            }
            progressHandler.postDelayed(this, 1000)
        }
    }

    private var job1: Job? = null
    private fun startVideoAnalytics() {
    }

    private fun stopVideoAnalytics() {
        job1?.cancel()
    }

    fun startPlayer() {
    }

    fun onIsPlayingChanged(playing: Boolean) {
        if (playing) {
            progressHandler.post(progressRunnable)
        } else {
            // Removing the callback ends the once-per-second loop started by the post above.
            progressHandler.removeCallbacks(progressRunnable)
        }

        Timber.d("onIsPlayingChanged, %s", playing)
    }

    fun onPlaybackStateChanged(playbackState: Int) {
        // 3: player ready, 4: playback ended
        when (playbackState) {
            3 -> {
                googleAnalytics("now_video_start")
            }
            4 -> {
                googleAnalytics("now_video_complete")
                // Playback has finished, so no news item counts as playing any more.
                currentPlayingNewsId = null
            }
            else -> {
                Timber.d("onPlaybackStateChanged, %s", playbackState)
            }
        }
    }

    fun getCurrentPlayingNewsId() = currentPlayingNewsId

    fun setCurrentPlayingNewsId(currentPlayingNewsId: String?) {
        this.currentPlayingNewsId = currentPlayingNewsId
    }
}
