/*
 * Wraps one ExoPlayer for HLS playback, with optional IMA ads, and turns its analytics callbacks
 * into nullable lambda hooks and LivePlayer notifications. At construction the instance adds
 * itself as analytics listener on the player it builds and registers with LivePlayer under its
 * name, which release undoes. load and playWithAds both feed prepare, which resets isPrepared so
 * the next READY state with playWhenReady fires onPrepared once. Track changes rebuild the audio
 * language list behind audioTracks. Extension properties at the end add volume to PlayerView and
 * speed to ExoPlayer.
 */
package com.ralvevik.utils

import android.content.Context
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import timber.log.Timber

class MediumPlayer(val context: Context, val name: String) : AnalyticsListener, LivePlayer,
    VideoTracker.PlayerProgress {
    var onTracksChanged: ((List<String>) -> Unit)? = null
    var onPlaying: (() -> Unit)? = null
    var onEnded: (() -> Unit)? = null
    var onBuffering: (() -> Unit)? = null
    var onPrepared: (() -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
    var onStart: (() -> Unit)? = null
    var onPaused: (() -> Unit)? = null
    var onStateReady: ((Boolean) -> Unit)? = null
    /**
     * The requested value is not stored, so a speed set during an ad becomes 1f and stays 1f after
     * the ad until the speed is set again.
     */
    var speed: Float
        get() = exoPlayer.speed
        set(value) {
            // Ads always play at normal speed
            exoPlayer.speed = if (exoPlayer.isPlayingAd) 1f else value
        }
    /**
     * Reset by prepare, stop(tag) and release. Set true only in onPlaybackStateChanged, at the
     * first READY reached while playWhenReady is true.
     */
    var isPrepared = false

    private val playerListener = object : Player.Listener {}
    private val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

    /**
     * The listeners are attached before any media is set, so callbacks cover every later prepare.
     */
    private val exoPlayer: ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            addAnalyticsListener(this@MediumPlayer)
            addListener(playerListener)
        }
    private val listeners = mutableListOf<LivePlayerListener>()

    /**
     * This registration is undone only by release, so each instance that is never released stays
     * registered under its name.
     */
    init {
        Timber.e("-66, :%s = %s", context, name)
        LivePlayer.add(name, this@MediumPlayer)
    }

    var onAdLoaded: (() -> Unit)? = null
    var onAdEvent: ((AdEvent.AdEventType) -> Unit)? = null
    var onAdCompleted: (() -> Unit)? = null
    private var adsLoaderFactory: ImaAdsLoaderFactory? = null
    val player: ExoPlayer
        get() = exoPlayer

    /**
     * A player that is buffering or paused counts as not playing.
     */
    override val isPlaying: Boolean get() {
        return exoPlayer.playWhenReady && exoPlayer.playbackState == Player.STATE_READY
    }

    override fun stop() {
        Timber.d("-58 , stop : %s", 1)
    }

    override fun setVolume(value: Float) {
        Timber.d("-62 , setVolume : %s", 2)
        exoPlayer.volume = value
    }

    override fun getCurrentPosition(): Long {
        return exoPlayer.currentPosition
    }

    override fun getDuration(): Long = exoPlayer.duration

    fun addPlayerLister(listener: LivePlayerListener) {
        listeners.add(listener)
    }

    /**
     * Seconds are turned into milliseconds. For example, at 25000 ms replay() seeks to 15000 and
     * forward(3) seeks to 28000.
     */
    fun replay(second: Int = 10) {
        exoPlayer.seekTo(exoPlayer.currentPosition - second * 1000)
    }

    fun forward(second: Int = 10) {
        exoPlayer.seekTo(exoPlayer.currentPosition + second * 1000)
    }

    fun load(url: String) {
        Timber.d("69, load: %s", url)
        prepare(
            buildMediaSource(url)
        )
    }

    fun playWithAds(url: String, adTagUrl: String, adViewProvider: AdViewProvider) {
        Timber.d("-106, playWithAds: %s", url)
        Timber.d("-107, playWithAds: %s", adTagUrl)

        // The old factory is kept so it can be released only after the new source has been
        // prepared.
        val previousAdsLoaderFactory = adsLoaderFactory
        prepare(ImaAdsLoaderFactory.with(context).also { adsLoaderFactory = it }
            .setViewProvider(adViewProvider)
            .setMediaSource(buildMediaSource(url))
            .setAdTagUrl(adTagUrl)
            .setPlayer(player)
            .setOnAdLoaded {
                onAdLoaded?.invoke()
            }
            .setOnAdCompleted {
                onAdCompleted?.invoke()
                onStart?.invoke()
            }.build()
        )
        previousAdsLoaderFactory?.release()

    }

    val trackGroupList = mutableListOf<String>()

    /**
     * Sets the source, prepares it and starts playback, in that order. Because isPrepared is
     * reset, each call makes onPrepared fire again on the next ready state.
     */
    fun prepare(mediaSource: MediaSource) {
        Timber.d("-126, prepare: %s", mediaSource)
        isPrepared = false
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        exoPlayer.play()
        if(mediaSource !is AdsMediaSource){
            onStart?.invoke()
        }
    }

    override fun play() {
        exoPlayer.play()
        LivePlayer.onPlaying(name)
    }

    override fun pause() {
        exoPlayer.pause()
    }

    /**
     * Returns a copy, so callers keep a stable list even when onTracksChanged clears and rebuilds
     * the backing list.
     */
    override val audioTracks: List<String> get() = trackGroupList.toList()

    /**
     * This only sets a preferred audio language on the track selector. If there is no track
     * selector or it has no parameters, nothing happens.
     */
    override fun setAudioTrack(locate: String) {
        Timber.d("-126 , setAudioTrack : %s", locate)
        exoPlayer.trackSelector?.parameters?.let {
            val parameters = it.buildUpon().setPreferredAudioLanguage(locate).build()
            exoPlayer.trackSelector?.setParameters(parameters)
        }
    }

    /**
     * Unlike the override stop(), which only logs, this pauses the player, stops it and resets
     * isPrepared.
     */
    fun stop(tag: Any = "null") {
        isPrepared = false
        exoPlayer.pause()
        Timber.e("JUNOSZE, stop: %s", tag)
        exoPlayer.stop()

    }

    /**
     * The player is released before the ads loader. After this call the instance cannot play
     * again.
     */
    fun release() {
        isPrepared = false
        exoPlayer.playWhenReady = false
        exoPlayer.release()
        adsLoaderFactory?.release()
        Timber.e("117, release: %s=>%s", context, name)
        LivePlayer.remove(name)
    }

    /**
     * Every URL is treated as HLS. With chunkless preparation turned off, the player loads media
     * chunks to learn the track formats.
     */
    private fun buildMediaSource(url: String): MediaSource {
        return HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(false)
            .createMediaSource(MediaItem.fromUri(url))
    }

    companion object {
        var currentTrack: String? = null

        const val big_buck_bunny =
            "https://multiplatform-f.akamaihd.net/i/multi/will/bunny/big_buck_bunny_,640x360_400,640x360_700,640x360_1000,950x540_1500,.f4v.csmil/master.m3u8"

        const val single_ad_samples =
            "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator="

        const val now_news_preroll =
            "https://pubads.g.doubleclick.net/gampad/ads?&sz=1280x720&iu=/YOUR_NETWORK_CODE/YOUR_PREROLL_AD_UNIT&ciu_sze=null&impl=s&gdfp_req=1&env=vp&output=xml_vast3&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]"
    }

    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException
    ) {
        // The hook is called before logging, with the raw PlaybackException.
        onError?.invoke(error)
        Timber.e(error, "-85 , onPlayerError : %s", error.message)
    }

    /**
     * Only audio groups are read, and languages are deduplicated in order of first appearance.
     * Formats with a null language are skipped. For example, tracks en, en, fr give the list [en,
     * fr].
     */
    override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
        trackGroupList.clear()
        for (group in tracks.groups) {
            if (group.type != C.TRACK_TYPE_AUDIO) continue
            for (i in 0 until group.length) {
                group.getTrackFormat(i).language?.let {
                    if (it !in trackGroupList) trackGroupList.add(it)
                }
            }
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        when (state) {
            Player.STATE_READY -> {
                // This check makes onPrepared fire once per prepare cycle. onStateReady still
                // fires on every READY state.
                if (!isPrepared && exoPlayer.playWhenReady) {
                    Timber.e("-135, onPlaybackStateChanged: %s", "onPrepared")
                    onPrepared?.invoke()
                    isPrepared = true
                }
                onStateReady?.invoke(exoPlayer.playWhenReady)
            }
            // An unknown duration is C.TIME_UNSET, which is negative, so reaching the end without
            // a known duration does not fire onEnded.
            Player.STATE_ENDED -> if (exoPlayer.duration > 0) onEnded?.invoke()
            Player.STATE_BUFFERING -> {
                onBuffering?.invoke()
            }
        }
        Timber.d("201, onPlaybackStateChanged: %s", state)
    }

    /**
     * Every change to playing fires onPlaying and notifies LivePlayer. Every change away from
     * playing fires onPaused.
     */
    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
        super.onIsPlayingChanged(eventTime, isPlaying)
        if (isPlaying) {
            onPlaying?.invoke()
            LivePlayer.onPlaying(name)
        } else {
            onPaused?.invoke()
        }
        Timber.d("-215 , onIsPlayingChanged : %s", isPlaying)
    }
}

/**
 * With no player attached, the getter reports 1f and the setter does nothing.
 */
var PlayerView.volume: Float
    get(): Float {
        return player?.volume ?: 1f
    }
    set(value) {
        player?.volume = value
        Timber.d("-300, : %s", value)
    }

/**
 * PlaybackParameters built from speed alone keep the pitch at its default of 1f.
 */
var ExoPlayer.speed: Float
    get():Float = playbackParameters.speed
    set(value){
        setPlaybackParameters(PlaybackParameters(value))
    }
