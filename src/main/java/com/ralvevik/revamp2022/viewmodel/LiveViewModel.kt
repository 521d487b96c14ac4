/*
 * Drives a live-channel screen: it keeps the selected channel id in SavedStateHandle, loads that
 * channel's programme list and schedule from LiveRepository, and publishes player states through
 * uiState. setChannelId stores the new id, reports a page view and reloads the list. loadLiveURL
 * then emits Loading and resolves the stream into a Playback, LiveAudio or Error state. The view
 * answers a Playback state by calling playVideo or playWithAds, which forward the LivePlayerView's
 * own states back into uiState. Login state comes from the delegated INowIdManager, and channel
 * "630" is only loaded when isLoggedIn is true.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolin.newsapp.R
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.helper.NowIdHelper
import com.ralvevik.data.remote.model.LiveMenu
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.data.repository.INowIdManager
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.data.repository.PlayerCoordinator
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.dialog.ScheduleDialogFragment
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2025.player.LivePlayerView
import com.ralvevik.revamp2025.player.PlayerUiState
import com.ralvevik.utils.Event
import com.ralvevik.utils.InterstitialAdManager
import com.ralvevik.utils.SingleLiveEvent
import com.ralvevik.utils.pushTitle
import com.ralvevik.utils.isFromPush
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.helpers.Analytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * isLoggedIn, used throughout, is supplied by delegating INowIdManager to nowIdInstance.
 */
class LiveViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val interstitialAdManager: InterstitialAdManager,
    private val analytics: Analytics,
    val liveRepository: LiveRepository,
    private val networkConfig: NetworkConfig,
    private val nowIdInstance: NowIdHelper,
    private val playerCoordinator: PlayerCoordinator
) : ViewModel(), INowIdManager by nowIdInstance {

    /**
     * Holds the one in-flight stream lookup. loadLiveURL cancels the previous job before starting
     * another, so a slower earlier response cannot overwrite the state for a newer channel.
     * stopPlayback and onCleared cancel it too.
     */
    var liveJob: Job? = null

    /**
     * Set by listenToPlaybackEvents and nulled in onCleared, so the ViewModel no longer holds the
     * caller's lambda after it is cleared.
     */
    private var playbackCallback: ((Boolean) -> Unit)? = null

    /**
     * Set through setAdFree and reset to false on every channel change. It is only consulted when
     * choosing the ad tag for channel "630".
     */
    private var skipPreroll = false

    private val _liveData = SingleLiveEvent<Result<LiveData2>>()
    val liveData: LiveData<Result<LiveData2>> = _liveData

    /**
     * Reads the saved channel id, defaulting to createChannelId(). If that throws, the fallback is
     * a plain MutableLiveData that is not tied to savedStateHandle.
     */
    val channelId: LiveData<String> = try {
        savedStateHandle.getLiveData("channelId", createChannelId())
    } catch (e: Exception) {
        MutableLiveData("332")
    }

    /**
     * Falls back to "332" while channelId has no value.
     */
    val currentChannelId: String
        get() = channelId.value ?: "332"

    private val _programList = MutableLiveData<List<ListItem>>()
    val programList: LiveData<List<ListItem>>
        get() = _programList

    private val _uiState = MutableStateFlow<PlayerUiState>(PlayerUiState.Idle)
    val uiState: StateFlow<PlayerUiState> = _uiState

    /**
     * Overwrites any stored channelId with the mapped value before the first list load, so
     * loadProgramList reads the mapped id.
     */
    init {
        savedStateHandle["channelId"] = createChannelId()
        loadProgramList()
    }

    // Maps the page id (or a previously stored channel id) to a live channel id.
    private fun createChannelId(): String {
        // pageId wins over a stored channelId. For example, pageId "2" maps to "331" and pageId
        // "8" maps to "332". An unknown pageId "5" falls to the else branch, which returns the
        // stored channelId or "332".
        val id = savedStateHandle.get<String>("pageId")
            ?: savedStateHandle.get<String>("channelId")
            ?: "332"
        return when (id) {
            "2" -> "331"
            "8" -> "332"
            "331" -> "331"
            "332" -> "332"
            "630" -> "630"
            else -> savedStateHandle.get<String>("channelId") ?: "332"
        }
    }

    /**
     * Login state is emitted even when the channel is unchanged: "630" reports the real isLoggedIn
     * value and every other channel reports true. Analytics and reloading happen only when the id
     * actually changes.
     */
    fun setChannelId(channelId: String, fromUser: Boolean) {
        Timber.d("setChannelId, %s/%s", channelId, fromUser)
        viewModelScope.launch {
            if (channelId == "630") {
                _uiState.emit(PlayerUiState.LoginState(isLoggedIn.value))
            } else {
                _uiState.emit(PlayerUiState.LoginState(true))
            }
        }
        if (currentChannelId == channelId) {
            return
        }
        // The id must be stored first, because fireEvent and loadProgramList both read
        // currentChannelId.
        savedStateHandle["channelId"] = channelId
        setAdFree(false)
        fireEvent(fromUser)
        loadProgramList()
    }

    val liveMenus: List<LiveMenu>
        get() = liveRepository.getLiveMenus()

    /**
     * A config message is shown only when the repository returns no menus.
     */
    val liveMessage: String?
        get() = if (liveMenus.isEmpty()) networkConfig.appConfig.liveMessage else null

    /**
     * On failure the list is replaced by a single text item holding the empty message, so a
     * previous channel's programmes do not remain on screen.
     */
    fun loadProgramList() {
        viewModelScope.launch {
            liveRepository.loadProgramList(currentChannelId, 2)
                .onSuccess { _programList.value = it }
                .onFailure {
                    _programList.value = listOf(
                        ListItem.Text(ViewType.TrafficHeader, context.getString(R.string.empty_message))
                    )
                }
        }
    }

    fun stopAll() {
        liveRepository.stopAll()
    }

    fun isMediaPlaying(): Boolean = liveRepository.isMediaPlaying()

    fun setAdFree(enabled: Boolean) {
        skipPreroll = enabled
    }

    fun generateLive(): String? = liveRepository.generateLive(currentChannelId)

    fun canAutoPlay(): Boolean {
        if (currentChannelId == "630" && isLoggedIn.value) {
            return liveRepository.canAutoPlay()
        }
        return liveRepository.canAutoPlay()
    }

    fun startAutoPlay(fromUser: Boolean) {
        Timber.e("startAutoPlay: %s / %s", currentChannelId, fromUser)
    }

    /**
     * Any existing fragment tagged "dialog" is dismissed before the schedule loads. If the
     * schedule request fails, the dialog still opens with an empty list.
     */
    fun showTimeTable(manager: FragmentManager) {
        (manager.findFragmentByTag("dialog") as? DialogFragment)?.dismiss()
        viewModelScope.launch {
            val epgList = liveRepository.getChannelEPG(currentChannelId).getOrNull() ?: emptyList()
            ScheduleDialogFragment.newInstance(currentChannelId, epgList).show(manager, "dialog")
        }
    }

    fun showInterstitialAd(activity: Activity, block: () -> Unit) {
        interstitialAdManager.show(activity, bundleOf("Now_app_section" to "live"), block)
    }

    fun logEvent(eventName: String, progress: String? = null) {
        liveRepository.logEvent(eventName, currentChannelId, progress)
    }

    /**
     * Push extras are added only when the change came from the user and the saved state marks a
     * push origin. For example, a non-user change to "331" while logged out sends now_from_push=0,
     * now_page_path=live:331 and now_login=0.
     */
    fun fireEvent(fromUser: Boolean) {
        val bundle = if (fromUser) {
            if (savedStateHandle.isFromPush()) {
                bundleOf("now_from_push" to "1", "now_page_title" to savedStateHandle.pushTitle)
            } else {
                bundleOf("now_from_push" to "0")
            }
        } else {
            bundleOf("now_from_push" to "0")
        }
        bundle.putString("now_page_path", "live:$currentChannelId")
        bundle.putString("now_login", if (isLoggedIn.value) "1" else "0")
        analytics.fireEvent("now_page_view", "live", currentChannelId, extras = bundle)
    }

    val mediaPlaybackEvents: StateFlow<Event.MediaPlaybackEvent>
        get() = liveRepository.mediaPlaybackEvents

    val pipMode: Boolean
        get() = savedStateHandle.get<Boolean>("pipMode") ?: false

    fun shareText(context: Context?) {
        context?.shareText("Sample TV", "https://news.example/home/live")
    }

    fun setPictureInPictureMode(inPictureMode: Boolean) {
        viewModelScope.launch {
            liveRepository.emitPictureInPictureEvent(inPictureMode, currentChannelId)
        }
    }

    /**
     * The login check and the "332A" audio check use the channelId argument, while the ad tag
     * choice reads currentChannelId. On success, "331" or "332" yields Playback with
     * generateLive(). "630" after setAdFree(true) yields Playback with a null tag. "332A" yields
     * LiveAudio with no ad. On failure, only the messages "GEO_CHECK_FAIL" and "NOT_LOGIN" get
     * specific strings; every other failure shows error_message.
     */
    fun loadLiveURL(channelId: String, fromUser: Boolean) {
        Timber.d("setupViewCreated::onChannelSelected, %s", channelId)
        liveJob?.cancel()
        liveJob = viewModelScope.launch {
            // Returns before emitting Loading, so uiState keeps whatever state it already had.
            if (channelId == "630" && !isLoggedIn.value) {
                return@launch
            }
            _uiState.value = PlayerUiState.Loading
            // If the job is cancelled during this wait, the URL request is never made.
            delay(2000L)
            liveRepository.getLiveURL(channelId).fold(
                onSuccess = { response ->
                    val state: PlayerUiState = if (channelId == "332A") {
                        PlayerUiState.LiveAudio(response)
                    } else {
                        // Preroll ads apply to 331/332, and to 630 unless ad-free.
                        val adTagUrl = when (currentChannelId) {
                            "331", "332" -> generateLive()
                            "630" -> if (skipPreroll) null else generateLive()
                            else -> null
                        }
                        PlayerUiState.Playback(response, adTagUrl)
                    }
                    _uiState.emit(state)
                },
                onFailure = { e ->
                    Timber.e(e, "loadLiveURL: %s", e.message)
                    val message = when (e.message) {
                        "GEO_CHECK_FAIL" -> context.getString(R.string.video_general_message)
                        "NOT_LOGIN" -> context.getString(R.string.not_login)
                        else -> context.getString(R.string.error_message)
                    }
                    _uiState.emit(PlayerUiState.Error(Throwable(message)))
                }
            )
        }
    }

    /**
     * Reloads the current channel and reports it as not user-initiated.
     */
    fun startPlayback() {
        loadLiveURL(currentChannelId, false)
    }

    fun resumePlayback() {
        playerCoordinator.stopPlayer()
    }

    /**
     * Playback is handed to playerCoordinator only when the view was playing, the channel is not
     * "630" and picture-in-picture is enabled in the repository. The view is paused in every case.
     */
    fun pausePlayback(view: LivePlayerView) {
        val playing = view.isPlaying
        Timber.d("pausePlayback: %s", playing)
        if (playing && currentChannelId != "630" && liveRepository.isPictureInPictureEnabled()) {
            playerCoordinator.startPlayer(currentChannelId)
        }
        view.pause()
    }

    fun stopPlayback(view: LivePlayerView) {
        Timber.d("stopPlayback: %s", view)
        liveJob?.cancel()
        view.stop()
    }

    /**
     * Every state the player reports is re-emitted into uiState from a coroutine. A failed
     * playVideo result sets Error directly.
     */
    fun playVideo(view: LivePlayerView, liveData: LiveUrlResponse) {
        view.setStateListener { state ->
            viewModelScope.launch {
                Timber.e("NMAF/playVideo: %s", state)
                _uiState.emit(state)
            }
        }
        view.playVideo(liveData).onFailure { _uiState.value = PlayerUiState.Error(it) }
    }

    /**
     * Once the ad finishes, the live view is recorded only if the ad actually played. uiState then
     * moves to Playback with liveData and no ad tag passed, so observers can start the content.
     */
    fun playWithAds(view: LivePlayerView, liveData: LiveUrlResponse, adTagUrl: String) {
        view.setStateListener { state ->
            viewModelScope.launch {
                Timber.e("NMAF/playWithAds: %s", state)
                _uiState.emit(state)
            }
        }
        view.playWithAds(adTagUrl) { played ->
            if (played) {
                liveRepository.recordLive()
            }
            _uiState.value = PlayerUiState.Playback(liveData)
        }
    }

    fun showAudioTrackDialog(view: LivePlayerView) {
        view.showAudioTrackDialog()
    }

    fun resetState() {
        _uiState.value = PlayerUiState.Idle
        Timber.e("stopPlayback: LiveAudioFragment==%s", isMediaPlaying())
        Timber.e("stopPlayback: LiveAudioFragment==%s", channelId)
    }

    /**
     * Each call launches another collector that lives until viewModelScope ends. All collectors
     * read the playbackCallback field, so they all invoke the most recently set callback. That
     * callback receives true only for Playing states.
     */
    fun listenToPlaybackEvents(callback: (Boolean) -> Unit) {
        playbackCallback = callback
        viewModelScope.launch {
            liveRepository.audioPlaybackEvents.collect { state ->
                playbackCallback?.invoke(state is PlayerUiState.Playing)
                Timber.e("observeDataModel: LiveViewModel2=====%s", state)
            }
        }
    }

    /**
     * Cancels the pending stream lookup and drops the callback. The collectors end with
     * viewModelScope.
     */
    override fun onCleared() {
        liveJob?.cancel()
        liveJob = null
        playbackCallback = null
    }
}
