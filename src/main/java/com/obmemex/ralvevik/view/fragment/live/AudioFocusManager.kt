/*
 * Requests lasting audio focus as soon as it is built, and gives focus up in release. The listener
 * receives later focus changes. On API 26 and above an AudioFocusRequest is used; older versions
 * use the stream-based call. The request result is ignored, so building one does not tell the
 * caller whether focus was granted.
 */
package com.obmemex.ralvevik.view.fragment.live

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusManager(
    val context: Context,
    val listener: AudioManager.OnAudioFocusChangeListener
) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Assigned only on API 26 and above. release reads it only in the same branch, so it is never
     * read uninitialized.
     */
    private lateinit var audioFocusRequest: AudioFocusRequest
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
                    setAudioAttributes(
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                // Lets the system delay the grant and report it later through the listener.
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(listener)
            }.build()

            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            audioManager.requestAudioFocus(
                listener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    fun release(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            audioManager.abandonAudioFocus(listener)
        }
    }
}
