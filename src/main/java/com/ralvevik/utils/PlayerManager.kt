/*
 * Keeps a pool of NanoPlayer instances keyed by an integer index, creates them lazily from the
 * injected factories, and applies pause, speed, mute and release to every pooled player at once.
 * Mute combines the caller's flag with AppSharedData: once toggleMute has recorded a user click,
 * the stored muteEnabled value overrides the flag. Ad decisions and custom parameters go to
 * VideoMetaFactory, whose counter this class advances through getAdTagUrl and moveToNextAd.
 */
package com.ralvevik.utils

import android.app.Application
import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.ralvevik.data.AppSharedData
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.NewsDetails
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PlayerManager @Inject constructor(
    val application: Application,
    private val dataSourceFactory: DefaultDataSource.Factory,
    private val defaultMediaSourceFactory: DefaultMediaSourceFactory,
    private val sharedData: AppSharedData,
    private val videoMetaFactory: VideoMetaFactory
) {

    private val players = ConcurrentHashMap<Int, NanoPlayer>()

    /** get or create a player using index */
    fun getPlayer(index: Int): NanoPlayer {
        var player = players[index]
        if (player == null) {
            player = getExoPlayer(application.applicationContext)
            // If another caller stored a player first, putIfAbsent returns that one and the newly
            // built one is not used, so every caller for an index gets the same instance.
            player = players.putIfAbsent(index, player) ?: player
        }
        Timber.d("getPlayer, kelvin=%s==%s", index, players)
        return player
    }

    /**
     * Releases the player before removing it. An index with no player does nothing.
     */
    fun removePlayer(index: Int) {
        players[index]?.run {
            release()
            players.remove(index)
            Timber.d("removePlayer, %s==%s", index, players)
        }
    }

    fun pausePlayer() {
        players.entries.map {
            it.value.pause()
            Timber.d("pausePlayer, %s", it.value.getPlaybackState())
        }
    }

    fun setSpeed(speed: Float) {
        players.entries.forEach {
            it.value.setSpeed(speed)
        }
        Timber.d("setSpeed, %s", speed)
    }

    /**
     * Returns the URL only when the current count is in the configured list; otherwise advances
     * the count and returns null. With list [2] and count 1, this returns null and the count
     * becomes 2, so the next call returns the URL.
     */
    fun getAdTagUrl() = if(videoMetaFactory.isAdTimeUp()) {
        videoMetaFactory.getAdTagUrl()
    } else {
        videoMetaFactory.moveToNextAd()
        null
    }

    /**
     * The cast throws ClassCastException if news is not a NewsDetails.
     */
    fun createForNews(news: KRalveVik) = videoMetaFactory.createForNews(news as NewsDetails)

    fun createForWatch(news: KRalveVik) = videoMetaFactory.createForWatch(news as NewsDetails)

    fun moveToNextAd() = videoMetaFactory.moveToNextAd()

    fun setMuted(fromUser: Boolean) {
        // Before any user click, players are muted unless fromUser is true. After a click, the
        // saved muteEnabled decides, whatever fromUser is.
        val volMuted = if(sharedData.userClicked) {
            sharedData.muteEnabled
        } else {
            fromUser.not()
        }
        players.entries.map {
            it.value.setMuted(volMuted)
        }
    }

    fun toggleMute() {

        players.entries.forEach {
            // A volume of 0 counts as muted, so each player flips: a nonzero volume mutes it and
            // zero unmutes it.
            it.value.setMuted(it.value.getVolume() != 0f)
        }

        sharedData.userClicked = true
    }

    fun releaseAll() {
        players.entries.forEach {
            it.value.release()
        }
        // Clearing after release makes later getPlayer calls build fresh players.
        players.clear()
        Timber.d("releaseAll, %s", players)
    }

    private fun getExoPlayer(context: Context): NanoPlayer {
        return NanoPlayer(application, dataSourceFactory, defaultMediaSourceFactory)
    }

}
