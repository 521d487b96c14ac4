/*
 * Requests permanent audio focus as soon as it is constructed and gives it up on release. A single
 * AudioFocusRequest is kept and used for both calls. Focus changes, including a delayed grant,
 * reach the listener passed in.
 */
package com.ralvevik.revamp2022.view.ui.live

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.ralvevik.utils.getAudioManager

class AudioFocusManager constructor(val context : Context, listener: AudioManager.OnAudioFocusChangeListener) {
    /**
     * Kept so that release abandons focus with the same request object that obtained it.
     */
    private lateinit var audioFocusRequest: AudioFocusRequest

    val listener: AudioManager.OnAudioFocusChangeListener

    init {
        this.listener = listener

        // 1.建立AudioFocusRequest
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(AudioAttributes.Builder().run {
                setUsage(AudioAttributes.USAGE_GAME)
                setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                build()
            })
            // With a delayed result, focus arrives later through the listener rather than at
            // request time.
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(listener)
            build()
        }

        // The request's return value is ignored, so the outcome is seen only through listener
        // callbacks.
        val audioManager = context.getAudioManager()
        // 2.請求獲取Audio Focus
        audioManager.requestAudioFocus(audioFocusRequest)
    }

    /**
     * Abandons focus with the stored request, so no new request is built here.
     */
    fun release() {
        val audioManager = context.getAudioManager()

        // 3.放棄Audio Focus
        audioManager.abandonAudioFocusRequest(audioFocusRequest)
    }
}
