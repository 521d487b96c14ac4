/*
 * Plays a video full screen from a URL, start position and play flag passed in as intent extras.
 * On back, it returns the current position and play state as the activity result. The player
 * wrapper is created lazily on first use in onCreate, bound to the player view, paused in onPause
 * and released in onDestroy.
 */
package com.ralvevik.revamp2022.view.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ralvolin.newsapp.databinding.ActivityFullscreenPlayerBinding
import com.ralvevik.utils.MediumPlayer
import com.obmemex.ralvevik.helpers.ScreenHelper

import timber.log.Timber

class FullScreenPlayerActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FullScreenPlayerActivity::class.java))
        }

        fun loadVideo() {

        }
    }

    private lateinit var binding: ActivityFullscreenPlayerBinding
    private val mediumPlayer: MediumPlayer by lazy {
        MediumPlayer(this@FullScreenPlayerActivity, "full")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullscreenPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        binding.playerView.player = mediumPlayer.player

        // With no URL nothing is loaded; a missing position means playback starts at 0.
        val url: String? = intent.getStringExtra("com.obmemex.ralvevik.URL")
        val position: Long = intent.getLongExtra("com.obmemex.ralvevik.POSITION", 0L)
        url?.let {
            mediumPlayer.load(it)
            mediumPlayer.player.seekTo(position)
        }

        Timber.d("-29, onCreate: %s = %s = %s", mediumPlayer, url, position)
    }

    override fun onResume() {
        super.onResume()
        // Playing is the default when the caller sent no flag, and this check runs on every
        // resume.
        if (intent.getBooleanExtra("com.obmemex.ralvevik.PLAYING", true)) {
            mediumPlayer.play()
        } else {
            mediumPlayer.pause()
        }
    }

    override fun onPause() {
        if (isFinishing) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        mediumPlayer.pause()
        super.onPause()
    }

    override fun onDestroy() {
        mediumPlayer.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The incoming intent is reused as the result, so the caller reads the same position and
        // playing keys it sent, now updated.
        intent.putExtra("com.obmemex.ralvevik.POSITION", mediumPlayer.player.currentPosition)
        intent.putExtra("com.obmemex.ralvevik.PLAYING", mediumPlayer.isPlaying)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Portrait shows the system bars; any other orientation hides them for full-screen
        // viewing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ScreenHelper.showSystemUi(this)
        } else {
            ScreenHelper.hideSystemUi(this)
        }
    }
}
