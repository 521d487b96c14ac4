/*
 * Serves as the app-wide hub for live channels, tracking playback and picture-in-picture state and
 * routing URL, programme-guide, news and video lookups to NewsServiceRepository. Playback state
 * sits in StateFlows, while picture-in-picture changes go out as one-shot SharedFlow events and
 * are also kept in a private flag. canAutoPlay and stopAll read these together with UserSettings.
 * Live URL requests combine the channel id with the device id, cookie and user agent from
 * NowIdHelper.
 */
package com.ralvevik.data.repository

import android.content.Context
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.helper.NowIdHelper
import com.ralvevik.data.remote.model.LiveMenu
import com.ralvevik.data.remote.model.LiveUrlRequest
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2025.player.AudioPlayerService
import com.ralvevik.revamp2025.player.LivePlayerActivity
import com.ralvevik.revamp2025.player.PlayerUiState
import com.ralvevik.utils.AdTagManager
import com.ralvevik.utils.Event
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.model.data.KChannelPrograms
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

@Singleton
class LiveRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: NewsServiceRepository,
    private val analytics: Analytics,
    private val userSettings: UserSettings,
    private val nowIdInstance: NowIdHelper,
    private val networkConfig: NetworkConfig,
    private val adTagManager: AdTagManager
) {

    /**
     * Holds the mode last passed to emitPictureInPictureEvent and starts false; stopAll and
     * canAutoPlay read it.
     */
    private var _isInPictureInPictureMode = false

    private val _audioPlaybackEvents = MutableStateFlow<PlayerUiState>(PlayerUiState.Idle)
    val audioPlaybackEvents: StateFlow<PlayerUiState> = _audioPlaybackEvents.asStateFlow()

    private val _mediaPlaybackEvents = MutableStateFlow(Event.MediaPlaybackEvent(PlayerUiState.Idle))
    val mediaPlaybackEvents: StateFlow<Event.MediaPlaybackEvent> = _mediaPlaybackEvents.asStateFlow()

    /**
     * With replay 0, collectors that subscribe late never see earlier events. The one-slot extra
     * buffer lets a single emit finish without waiting for a slow collector, and emits made while
     * nobody is collecting are lost.
     */
    private val _pictureInPictureEvents = MutableSharedFlow<Event.PictureInPictureEvent>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val pictureInPictureEvents: SharedFlow<Event.PictureInPictureEvent> = _pictureInPictureEvents.asSharedFlow()

    init {
        Timber.d("pictureInPictureEnabled=%s", userSettings.pictureInPictureEnabled)
    }

    /**
     * Because StateFlow conflates by equality, sending the same state twice in a row does not
     * notify collectors again.
     */
    suspend fun emitAudioPlaybackEvent(state: PlayerUiState) {
        _audioPlaybackEvents.emit(state)
    }

    /**
     * Only Playing counts, so Idle or any other state returns false.
     */
    fun isMediaPlaying(): Boolean {
        return _audioPlaybackEvents.value == PlayerUiState.Playing
    }

    suspend fun emitPictureInPictureEvent(inPictureMode: Boolean, channelId: String?) {
        // The flag is set before emitting so that collectors reacting to the event already see the
        // new value from isInPictureInPictureMode.
        _isInPictureInPictureMode = inPictureMode
        _pictureInPictureEvents.emit(Event.PictureInPictureEvent(inPictureMode, channelId))
        Timber.e("emitPictureInPictureEvent: LivePlayerActivity=%s", inPictureMode)
    }

    fun isInPictureInPictureMode(): Boolean = _isInPictureInPictureMode

    fun isPictureInPictureEnabled(): Boolean = userSettings.pictureInPictureEnabled

    fun stopAll() {
        // The player activity is stopped only when the flag reports picture-in-picture, but the
        // audio service is stopped every time.
        if (_isInPictureInPictureMode) LivePlayerActivity.stop(context)
        AudioPlayerService.stop(context)
    }

    fun getLiveMenus(): List<LiveMenu> = networkConfig.liveMenus

    fun recordLive() {
        adTagManager.recordLive()
    }

    fun generateLive(channelId: String): String? = adTagManager.generateLive(channelId)

    suspend fun getLiveURL(channelId: String): Result<LiveUrlResponse> {
        // The device id and secure cookie go in the request body, and the user agent is passed to
        // the repository separately.
        val request = LiveUrlRequest.create(
            contentId = channelId,
            deviceId = nowIdInstance.deviceId,
            secureCookie = nowIdInstance.secureCookie,
        )
        // The request carries the session cookie, so only the channel is logged
        Timber.d("getLiveURL: %s", channelId)
        return repository.getLiveURL(nowIdInstance.userAgent, request)
    }

    /**
     * All three conditions must hold: with the auto-play setting on but audio Playing, or
     * picture-in-picture active, the result is false.
     */
    fun canAutoPlay(): Boolean = userSettings.canAutoPlay && !isMediaPlaying() && !isInPictureInPictureMode()


    suspend fun loadProgramList(channelId: String, limit: Int): Result<List<ListItem>> {
        val result = getChannelEPG(channelId)
        // A failure passes through unchanged. On success, index 0 becomes LiveCurrent and every
        // later entry becomes LiveNext, and take runs after mapping so indices keep their guide
        // positions. For example, five programmes with limit 3 give Current(0), Next(1) and
        // Next(2). A limit of 0 gives an empty list, and a negative limit makes take throw.
        return result.fold(
            onFailure = {
                Result.failure(it)
            },
            onSuccess = {
                Result.success(
                    it.mapIndexed { index, kChannelPrograms ->
                        if (index == 0) ListItem.Text(ViewType.LiveCurrent, kChannelPrograms.chineseTitle, kChannelPrograms, index)
                        else ListItem.Text(ViewType.LiveNext, kChannelPrograms.chineseTitle, kChannelPrograms, index)
                    }.take(limit)
                )
            },
        )
    }

    fun logEvent(
        eventName: String,
        channelId: String,
        progress: String? = null,
    ) {
        // The category is fixed to "live" and the channel id is the second value.
        analytics.logEvent(
            eventName = eventName,
            v1 = "live",
            v2 = channelId,
            progress = progress,
        )
        Timber.d("logEvent: %s/%s/%s", eventName, channelId, progress)
    }

    suspend fun getChannelEPG(channelId: String): Result<List<KChannelPrograms>> = repository.getChannelEPG(channelId)

    suspend fun getNewsByNewsId(newsId: String): Result<KRalveVik> = repository.getNewsByNewsId(newsId)

    suspend fun getVideoFromPath(pId: String, newsId: String): Result<String> =
        repository.getVideoFromPath(pId, newsId, networkConfig.videoQuality)
}
