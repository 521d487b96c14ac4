/*
 * Plays a live channel stream in an activity that can shrink into a picture-in-picture window.
 * onCreate sets up the toolbar, menu, player view callbacks, back handling and the liveData
 * observer, then asks the view model to load the stream. Loaded results are passed to the player
 * view, and failures become messages through makeText. The activity stores itself in a companion
 * reference so that stop() called from elsewhere can end it, and it clears that reference in
 * onDestroy. The shouldFinishOnStop flag, which lifecycle callbacks set and clear, decides whether
 * leaving picture-in-picture also closes the task.
 */
package com.ralvevik.revamp2022.view.ui

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Rational
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityLive2Binding
import com.ralvevik.revamp2022.viewmodel.LiveViewModel2
import com.ralvevik.utils.NMAFMediaPlayer
import com.ralvevik.utils.isSDK26
import com.ralvevik.utils.isSDK31
import com.ralvevik.utils.makeText
import com.ralvevik.utils.showAudioTrackSelectionDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity : Hilt_LivePlayerActivity(), LivePlayer {

    private val viewModel: LiveViewModel2 by viewModels()

    private val binding: ActivityLive2Binding by lazy {
        ActivityLive2Binding.inflate(layoutInflater)
    }

    /**
     * True only from onStop until the next onResume; if picture-in-picture ends while it is true,
     * the task is finished and removed.
     */
    private var shouldFinishOnStop = false

    val mediaPlayer = NMAFMediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupView()
        setupBackPressHandler()
        observeViewModel()
        // Sends the launch intent through the same path as later intents, so a launch where the
        // view model's pipMode is set enters picture-in-picture at once.
        onNewIntent(intent)
        playVideo(false)
        // Registered only after setup so that the companion stop() always reaches a fully built
        // instance; onDestroy sets it back to null.
        livePlayer = this
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // PictureInPictureParams needs API 26, so both the view model flag and the isSDK26 check
        // must pass.
        if (viewModel.pipMode && isSDK26()) {
            enterPictureMode()
        }
    }

    override fun onPause() {
        super.onPause()
        // Entering picture-in-picture also pauses the activity, which is why
        // onPictureInPictureModeChanged starts playback again.
        mediaPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer.resume()
        shouldFinishOnStop = false
        Timber.d("onResume: %s", 11)
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop: %s", 12)
        shouldFinishOnStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release(this)
        binding.videoPlayerView.stopPlayback()
        viewModel.release()
        livePlayer = null
        Timber.d("onDestroy: %s", mediaPlayer)
    }

    private fun setupToolbar() = with(binding) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
            title = ""
        }
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupView() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.live_player, menu)
                // Hides the picture-in-picture action below API 26, matching the guard in
                // onMenuItemSelected.
                menu.findItem(R.id.action_picture)?.isVisible = isSDK26()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_share -> viewModel.shareText(this@LivePlayerActivity)
                    R.id.action_picture -> if (isSDK26()) enterPictureMode()
                }
                // Returns false even for handled items, which reports them as not consumed.
                return false
            }
        }, this)

        binding.videoPlayerView.setPlayer(mediaPlayer, supportActionBar)
        binding.videoPlayerView.setOnViewClickListener {
            when (it.id) {
                R.id.start_button -> {
                    Timber.d("setupView: %s", 1234)
                    playVideo(true)
                }

                R.id.screen_button -> {
                    // Returns the current channelId to the caller as a RESULT_OK extra, then
                    // finishes.
                    finishActivity(
                        bundleOf("channelId" to viewModel.channelId)
                    )
                }

                R.id.handset_button -> {
                    showAudioTrackSelectionDialog(this, mediaPlayer.audioTracks) {
                        mediaPlayer.setAudioTrack(it)
                    }
                }
            }
        }
    }

    private fun playVideo(fromUser: Boolean) {
        Timber.d("playVideo: %s", fromUser)
        // The fromUser value is only logged; the automatic call from onCreate and a start_button
        // tap both trigger the same load.
        viewModel.loadLiveData()
    }

    private fun observeViewModel() {
        viewModel.liveData.observe(this) {
            Timber.d("observeData: %s", it)
            // The geoblock check comes first, so a result with several flags set shows the
            // geoblock message rather than playing.
            if (it.isGEOFail) {
                makeText(R.string.video_geoblock_message)
            } else if (it.isSuccess) {
                binding.videoPlayerView.setMediaSource(this, it)
            } else if (it.isFailure) {
                makeText(R.string.connection_fail_message)
            }
        }
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun enterPictureMode() {
        supportActionBar?.hide()

        val builder = PictureInPictureParams.Builder()
        // Calculate the aspect ratio of the PiP screen.
        val aspectRatio = Rational(16, 9)
        builder.setAspectRatio(aspectRatio)
        if (isSDK31()) {
            // On API 31 and above, auto-enter is turned off, so picture-in-picture starts only
            // through enterPictureMode.
            builder.setAutoEnterEnabled(false)
        }

        enterPictureInPictureMode(builder.build())
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Timber.e("onPictureInPictureModeChanged: %s, shouldFinishOnStop=%s", isInPictureInPictureMode, shouldFinishOnStop)
        viewModel.setPictureInPictureMode(isInPictureInPictureMode)

        if (isInPictureInPictureMode) {
            // Resume playback shortly after entering picture-in-picture mode.
            lifecycleScope.launch {
                // Waits one second so playback starts after the pause that onPause applied on
                // entering picture-in-picture.
                delay(1000L)
                mediaPlayer.play()
            }
        } else {
            // A stop before this point means the window was dismissed rather than expanded, so the
            // whole task is closed.
            if (shouldFinishOnStop) {
                finishAndRemoveTask()
            }
        }
    }

    private fun finishActivity(bundle: Bundle) {
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getChannelId(): String = viewModel.channelId

    companion object {
        /**
         * Defaults to channel "332" without picture-in-picture; FLAG_ACTIVITY_NEW_TASK allows a
         * non-activity context, and a null context starts nothing.
         */
        fun start(context: Context?, channelId: String = "332", pipMode: Boolean = false) {
            Intent(context, LivePlayerActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.putExtra("channelId", channelId)
                it.putExtra("pipMode", pipMode)
                context?.startActivity(it)
            }
        }

        /**
         * Holds the live instance only between onCreate and onDestroy; while it is null, stop()
         * does nothing.
         */
        private var livePlayer: LivePlayer? = null

        fun stop(context: Context) {
            livePlayer?.stopPlayer()
        }
    }

    override fun stopPlayer() {
        // Clears the picture-in-picture state in the view model before the task is closed.
        viewModel.setPictureInPictureMode(false)
        finishAndRemoveTask()
    }
}
