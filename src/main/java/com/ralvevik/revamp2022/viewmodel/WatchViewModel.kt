/*
 * Backs a vertical video feed: it loads a section's news list from the repository, tracks which
 * item is current, and relays player events into analytics, progress updates and auto-advance.
 * Screens call loadData with a menu title, then setCurrentItem or setPlayer, and feed player
 * callbacks into onIsPlayingChanged and onPlaybackStateChanged. currentPosition and currentSection
 * are shared by the analytics, share and title helpers, so they must be set before those run.
 * Playback speed is held in LiveData and reapplied to each new player handed to setPlayer.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.model.AppMenu
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.view.adapter.WatchType
import com.ralvevik.utils.AdTagManager
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.MediaInfo
import com.ralvevik.utils.SimplePlayer
import com.ralvevik.utils.SingleLiveEvent
import com.ralvevik.utils.observeData
import com.ralvevik.utils.shareText
import com.ralvevik.utils.showSpeedDialog
import com.obmemex.ralvevik.helpers.Analytics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class WatchViewModel @Inject constructor(
    private val apiServiceWrapper: NewsServiceRepository,
    val application: Application,
    val eventManager: EventManager,
    private val analytics: Analytics,
    private val adTagManager: AdTagManager,
    private val networkConfig: NetworkConfig,
    private val liveRepository: LiveRepository,
) : ViewModel(), DefaultLifecycleObserver {
    private val _appMenu = MutableLiveData<List<AppMenu>>()
    val appMenu: LiveData<List<AppMenu>> get() = _appMenu
    private val _newsList = MutableLiveData<List<KRalveVik>>()
    val newsList: LiveData<List<KRalveVik>> get() = _newsList
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    private val _mediaInfo = MutableLiveData<MediaInfo>()
    val mediaInfo: LiveData<MediaInfo> get() = _mediaInfo
    private val _position = SingleLiveEvent<Pair<Int, KRalveVik>>()
    val position: LiveData<Pair<Int, KRalveVik>> get() = _position
    /**
     * Index into newsList of the item treated as current; getCurrentNews, analytics and sharing
     * all read through it.
     */
    private var currentPosition = 0
    private var currentSection = "最新"
    private val _playerSpeed = MutableLiveData<Float>()
    val playerSpeed: LiveData<Float> get() = _playerSpeed
    private var simplePlayer: SimplePlayer? = null
    private var news:KRalveVik? = null
    private var job1: Job? = null
    private var isFullScreen = false

    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper once per second while playing, pushing the player into _mediaInfo
     * and logging its progress, e.g. a percent of "50" is sent as "50%". It reposts itself even
     * when no player is set, so only removeCallbacks stops it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            simplePlayer?.let{
                _mediaInfo.value = it
                it.getProgressPercent()?.also {
                    googleAnalytics(EVENT_NAME_VIDEO_PROGRESS, it + "%")
                }
            }
            progressHandler.postDelayed(this, 1000)
        }
    }

    init {
        // Menu entries come straight from the network config, so the section tabs exist before any
        // list is fetched.
        _appMenu.value = networkConfig.watchList
    }

    /**
     * Looks up the menu entry whose title equals the argument and fetches its list; if no entry
     * matches, no request runs and loading stays true. currentSection is updated at once, before
     * the fetch returns, so analytics sent during loading already carry the new title.
     */
    fun loadData(title: String) {
        _loading.value = true
        viewModelScope.launch {
            networkConfig.watchList.firstOrNull {
                title == it.title
            }?.also {
                requestWatchList(it.id).also {
                    _newsList.value = it
                    _loading.value = false
                }
            }
        }
        currentSection = title
    }

    fun setCurrentItem(position: Int, watchType: WatchType) {
        currentPosition = position
        // The index is used on whatever list observeData delivers, so position must be within that
        // list's bounds.
        newsList.observeData {
            _position.value = Pair(position, it[position])
        }
    }

    /**
     * Requests page 1 on the IO dispatcher and keeps only the first result's newsList; a failed
     * result, an empty response or a null list all yield an empty list.
     */
    private suspend fun requestWatchList(watchId: String): List<KRalveVik> = withContext(Dispatchers.IO) {
        apiServiceWrapper.getNewsWatchList(watchId, 1).getOrNull().let {
            it?.firstOrNull()?.newsList
        } ?: listOf()
    }

    fun setPlayerSpeed(value: Float) {
        _playerSpeed.value = value
        simplePlayer?.also {
            it.setPlaybackSpeed(value)
        }
    }

    fun getPlayerSpeedText(): String {
        // Only the three listed speeds get their own label; null (speed never set) or any other
        // value, e.g. 0.75, shows as "1.0x".
        return when(_playerSpeed.value) {
            .5F -> "0.5x"
            1.5F -> "1.5x"
            2.0F -> "2.0x"
            else -> "1.0x"
        }
    }

    private fun nextVideo() {
        // The next index is emitted through _position without updating currentPosition; past the
        // end, e.g. position 2 of a three-item list, getOrNull returns null and nothing is
        // emitted.
        val pos = currentPosition + 1
        newsList.value?.getOrNull(pos)?.also {
            _position.value = pos to it
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job1?.cancel()
    }

    private fun startVideoAnalytics() {
        job1?.cancel()
        job1 = viewModelScope.launch {

        }
    }

    private fun getCurrentNews() = _newsList.value?.getOrNull(currentPosition)

    fun getTitle(): String {
        return getCurrentNews()?.title ?: "即睇"
    }

    fun googleAnalytics(eventName: String = "now_page_view", progress: String? = null) {
        // Nothing is logged when no list is loaded or currentPosition is out of range.
        getCurrentNews()?.also {
            analytics.logEvent(
                eventName,
                "watch",
                currentSection,
                null,
                progress,
                it
            )
            Timber.d("googleAnalytics, %s=>%s/%s/%s/%s", eventName, currentSection, it.title, progress, canAutoPlay())
        }
    }

    fun canAutoPlay() = liveRepository.canAutoPlay()

    fun getCurrentPosition() = currentPosition
    fun setCurrentPosition(currentPosition: Int) { this.currentPosition = currentPosition }
    fun getCurrentSection() = currentSection
    fun setCurrentSection(currentSection: String) { this.currentSection = currentSection }
    fun isFullScreen() = isFullScreen
    fun setFullScreen(isFullScreen: Boolean) { this.isFullScreen = isFullScreen }

    /**
     * The item must actually be a NewsDetails, or the cast throws ClassCastException.
     */
    fun getAdTagUrl(news: KRalveVik) = adTagManager.generateWatch(news as NewsDetails)
    fun recordWatch() = adTagManager.recordWatch()

    fun shareButton(context: Context) {
        getCurrentNews()?.also {
            context.shareText(it.title, "https://portal.example/link.jsp?newsId=${it.newsId}&pageId=nowwatch")
        }
    }

    fun speedButton(context: Context) {
        val speed = getPlayerSpeedText()
        context.showSpeedDialog(speed) {
            setPlayerSpeed(it)
        }
    }

    fun loadVideo(news: KRalveVik, callback: (Result<String>)-> Unit) {
        // Other playback is stopped before the fetch, and the callback runs on the main thread
        // through viewModelScope.
        liveRepository.stopAll()
        viewModelScope.launch {
            liveRepository.getVideoFromPath(news.pId, news.newsId).also {
                callback(it)
            }
        }
    }

    fun setPlayer(simplePlayer: SimplePlayer, news: KRalveVik?) {
        // The stored speed is applied to the new player so a speed chosen earlier carries over to
        // the next video.
        this.simplePlayer = simplePlayer.also {
            this.news = news
            this.playerSpeed.value?.also {
                simplePlayer.setPlaybackSpeed(it)
            }
        }
    }

    override fun onCleared() {
        // The progress loop holds a reference to this view model, so it is removed when the view
        // model is cleared.
        progressHandler.removeCallbacks(progressRunnable)
    }

    fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Starting the loop immediately sends the first progress update and then schedules one
            // per second.
            progressHandler.post(progressRunnable)
        } else {
            progressHandler.removeCallbacks(progressRunnable)
        }
        Timber.d("onIsPlayingChanged, %s", isPlaying)
    }

    fun onPlaybackStateChanged(playbackState: Int) {
        when(playbackState) {
            // player ready
            3 -> {
                googleAnalytics("now_video_start")
            }
            // playback ended
            4 -> {
                googleAnalytics("now_video_complete")
                nextVideo()
            }
            else -> {
                Timber.d("onPlaybackStateChanged, %s", playbackState)
            }
        }
    }

    companion object {
        private const val EVENT_NAME_VIDEO_PROGRESS = "now_video_progress"
    }
}
