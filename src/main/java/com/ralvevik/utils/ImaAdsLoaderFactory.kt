/*
 * Builds an ExoPlayer AdsMediaSource that plays a content MediaSource with IMA ads fetched from an
 * ad tag URL. The constructor creates the IMA settings, the ads loader and a default media source
 * factory. Callers chain the setters to supply the view provider, ad tag, content source and
 * player before calling build(). The loader reports ad playback back to this object, whose
 * onLoaded and onEnded run the caller's listeners. release() detaches the player and frees the
 * loader.
 */
package com.ralvevik.utils

import android.content.Context
import android.net.Uri

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec

import java.util.UUID

import timber.log.Timber

class ImaAdsLoaderFactory(context: Context) : VideoAdPlayer.VideoAdPlayerCallback {

    companion object {
        fun with(context: Context): ImaAdsLoaderFactory {
            return ImaAdsLoaderFactory(context)
        }
    }

    private val imaSdkSettings: ImaSdkSettings
    private val adsLoader: ImaAdsLoader
    private val defaultMediaSourceFactory: DefaultMediaSourceFactory

    init {
        imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
            // Set before the loader is built, so the settings object handed to the builder already
            // carries it.
            language = "zh-tw"
        }
        adsLoader = ImaAdsLoader.Builder(context)
            .setVideoAdPlayerCallback(this)
            .setImaSdkSettings(imaSdkSettings)
            .build()
        defaultMediaSourceFactory = DefaultMediaSourceFactory(context)
    }

    /**
     * build() throws UninitializedPropertyAccessException if setAdTagUrl, setMediaSource or
     * setViewProvider has not run first.
     */
    private lateinit var dataSpec: DataSpec
    private lateinit var mediaSource: MediaSource
    private var player: ExoPlayer? = null

    private lateinit var adViewProvider: AdViewProvider

    fun setViewProvider(adViewProvider: AdViewProvider): ImaAdsLoaderFactory {
        this.adViewProvider = adViewProvider
        return this
    }

    fun setAdTagUrl(adTagUrl: String): ImaAdsLoaderFactory {
        this.dataSpec = DataSpec(Uri.parse(adTagUrl))
        return this
    }

    fun setMediaSource(mediaSource: MediaSource): ImaAdsLoaderFactory {
        this.mediaSource = mediaSource
        return this
    }

    fun setPlayer(player: ExoPlayer): ImaAdsLoaderFactory {
        this.player = player
        // The loader needs the player before that player is prepared with the built source.
        adsLoader.setPlayer(player)
        return this
    }

    private var onAdLoaded: (() -> Unit)? = null
    private var onAdCompleted: (() -> Unit)? = null

    fun setOnAdLoaded(listener: () -> Unit): ImaAdsLoaderFactory {
        this.onAdLoaded = listener
        return this
    }

    fun setOnAdCompleted(listener: () -> Unit): ImaAdsLoaderFactory {
        this.onAdCompleted = listener
        return this
    }

    fun build(): AdsMediaSource {
        Timber.d("SAMWU, build: %s", adViewProvider)
        return AdsMediaSource(
            mediaSource,
            dataSpec,
            UUID.randomUUID().toString(),
            defaultMediaSourceFactory,
            adsLoader,
            adViewProvider

        )
    }

    /**
     * Frees the ads loader once nothing built here plays any more.
     */
    fun release() {
        // Detaches the player before freeing the loader so the loader no longer refers to it.
        adsLoader.setPlayer(null)
        adsLoader.release()
    }

    /**
     * Progress updates are ignored and nothing is logged.
     */
    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        Timber.d("-179, p0onBuffering: %s", adMediaInfo)
    }

    override fun onContentComplete() {
        Timber.d("-183, onContentComplete: %s", 1)
    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        // Runs once per ad that ends, so a tag with several ads calls the listener several times.
        onAdCompleted?.invoke()
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
        Timber.d("-191, onError: %s", adMediaInfo)
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
        // The listener runs before the log line, so an exception it throws skips the log.
        onAdLoaded?.invoke()
        Timber.d("-195, onLoaded: %s", adMediaInfo)
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
        Timber.d("-199, onPause: %s", adMediaInfo)
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        Timber.d("-203, onPlay: %s", adMediaInfo)
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        Timber.d("-207, onResume: %s", adMediaInfo)
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, volume: Int) {
        Timber.d("-211, onVolumeChanged: %s", adMediaInfo)
    }
}
