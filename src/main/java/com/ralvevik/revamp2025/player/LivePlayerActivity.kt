/*
 * Hosts the live video screen. It starts playback through LiveViewModel on creation and turns each
 * PlayerUiState the view model emits into either a visible start, loading or retry control, or a
 * call that plays the stream on the player view. Lifecycle callbacks pause or stop playback on
 * that same view. A companion-held reference to the newest instance lets other code close it
 * through the LivePlayer contract. Picture-in-picture can be entered from the menu or at launch,
 * and a flag set in onStop decides whether leaving picture-in-picture also removes the task.
 */
package com.ralvevik.revamp2025.player

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Rational
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityLive2Binding
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.revamp2022.viewmodel.LiveViewModel
import com.ralvevik.utils.isSDK26
import com.ralvevik.utils.isSDK31
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity : Hilt_LivePlayerActivity(), LivePlayer {
    private val viewModel: LiveViewModel by viewModels()
    private val binding: ActivityLive2Binding by lazy {
        ActivityLive2Binding.inflate(layoutInflater)
    }
    private var shouldFinishOnStop = false

    companion object {
        /**
         * Holds the most recently created instance so stop can reach it without an activity
         * reference; onCreate sets it and onDestroy clears it.
         */
        private var livePlayer: LivePlayer? = null

        fun start(context: Context?, channelId: String = "332", pipMode: Boolean = false) {
            val i = Intent(context, LivePlayerActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.putExtra("channelId", channelId)
            i.putExtra("pipMode", pipMode)
            context?.startActivity(i)
        }

        fun stop(context: Context) {
            // Does nothing when no instance is registered.
            livePlayer?.stopPlayer()
        }
    }

    override val channelId: String?
        get() = viewModel.currentChannelId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        setupView()
        setupBackPressHandler()

        observeViewModel()

        // Passes the launching intent through onNewIntent so the picture-in-picture check also
        // runs on first launch, before playback starts.
        intent.let(::onNewIntent)
        viewModel.startPlayback()

        livePlayer = this
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The SDK check guards PictureInPictureParams, which needs API 26.
        if (viewModel.pipMode && isSDK26()) {
            enterPictureMode()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback(binding.videoPlayerView)
    }

    override fun onResume() {
        super.onResume()
        // Reset each time the activity resumes, so only a stop since the last resume counts.
        shouldFinishOnStop = false
        Timber.d("onResume: %s", 11)
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopPlayback(binding.videoPlayerView)
        // Marks that the activity has gone to the background; onPictureInPictureModeChanged reads
        // this to decide whether to finish the task when picture-in-picture ends.
        shouldFinishOnStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer instance registered if it was created before this one
        // is destroyed.
        if (livePlayer === this) {
            livePlayer = null
        }
    }

    private fun setupToolbar() {
        binding.toolbar.let { toolbar ->
            setSupportActionBar(toolbar)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)
                actionBar.title = ""
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun setupView() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(
                    R.menu.live_player,
                    menu
                )

                // The picture item is hidden below API 26, where picture-in-picture isn't
                // available.
                menu.findItem(R.id.action_picture)?.isVisible = isSDK26()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_share -> {
                        viewModel.shareText(this@LivePlayerActivity)
                    }
                    R.id.action_picture -> {
                        if (isSDK26()) {
                            enterPictureMode()
                        }
                    }
                }
                return false
            }
        }, this)

        binding.videoPlayerView.setOnViewClickListener {
            when (it.id) {
                R.id.handset_button -> {
                    viewModel.showAudioTrackDialog(this.binding.videoPlayerView)
                }
                R.id.screen_button -> {
                    // Returns the view model's channel id to the caller as an OK result, then
                    // closes.
                    finishActivity(bundleOf("channelId" to viewModel.channelId))
                }
            }
        }

        // Evaluated once during setup; the button is hidden only when the current channel id
        // equals this literal.
        binding.videoPlayerView.setPictureButtonVisible(channelId != "630")

        // Both the start and retry buttons restart playback through the view model.
        listOf(binding.retryButton, binding.startButton).forEach {
            it.setOnClickListener {
                viewModel.startPlayback()
            }
        }
    }

    private fun observeViewModel() {
        // Collection runs in lifecycleScope until the activity is destroyed, so states emitted
        // while it is stopped are still applied.
        lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                when (uiState) {
                    is PlayerUiState.Idle -> {
                        setVisibility(binding.startButton)
                    }

                    is PlayerUiState.Loading -> {
                        setVisibility(binding.loadingBar)
                    }

                    is PlayerUiState.Playback -> {
                        startPlayback(uiState.liveData, uiState.adTagUrl)
                    }

                    is PlayerUiState.Stopped -> {
                        stopPlayback()
                    }

                    is PlayerUiState.Error -> {
                        // The error's message, if it has one, is shown with the retry button.
                        setVisibility(binding.retryButton, uiState.cause)
                    }

                    else -> {
                        Timber.e("setupViewCreated: %s", uiState)
                    }
                }
            }
        }
    }

    // Shows only the given view among the state views; null hides all of them.
    private fun setVisibility(view: View?, cause: Throwable? = null) {
        // The error text is shown only for a cause with a non-null message; a null cause hides it
        // and clears its text.
        binding.errorText.visibility = if (cause?.message != null) View.VISIBLE else View.GONE
        binding.errorText.text = cause?.message

        // Each state view is compared with the argument; for example, passing loadingBar shows it
        // and hides startButton and retryButton, while passing null hides all three.
        listOfNotNull(binding.startButton, binding.loadingBar, binding.retryButton).forEach {
            it.visibility = if (it == view) View.VISIBLE else View.GONE
        }
    }

    fun startPlayback(liveData2: LiveUrlResponse, adTagUrl: String?) {
        Timber.d("startPlayback: %s", liveData2)
        Timber.d("startPlayback: %s", adTagUrl)
        // Hides every state control so only the player view remains visible.
        setVisibility(null)

        // A non-null ad tag sends playback through the ad path; otherwise the stream plays
        // directly.
        if (adTagUrl != null) {
            viewModel.playWithAds(binding.videoPlayerView, liveData2, adTagUrl)
        } else {
            viewModel.playVideo(binding.videoPlayerView, liveData2)
        }
    }

    fun stopPlayback() {
        setVisibility(binding.startButton)
    }

    private fun setupBackPressHandler() {
        // The callback is enabled from the start, so back always finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun enterPictureMode() {
        // The action bar is hidden so the small window shows only the video.
        supportActionBar?.hide()
        val params = PictureInPictureParams.Builder()
        val aspectRatio = Rational(16, 9)
        params.setAspectRatio(aspectRatio)

        // On API 31 and later, auto-enter is turned off, so picture-in-picture starts only through
        // explicit calls to this method.
        if (isSDK31()) {
            params.setAutoEnterEnabled(false)
        }

        enterPictureInPictureMode(params.build())
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Timber.e("onPictureInPictureModeChanged: %s, shouldFinishOnStop=%s", isInPictureInPictureMode, shouldFinishOnStop)
        // Keeps the view model's picture-in-picture flag in step with the system's.
        viewModel.setPictureInPictureMode(isInPictureInPictureMode)

        if (!isInPictureInPictureMode) {
            // If picture-in-picture ends after onStop has run, for example because the window was
            // dismissed, the whole task is removed instead of leaving a hidden activity behind.
            if (shouldFinishOnStop) {
                finishAndRemoveTask()
            }
        } else {
            lifecycleScope.launch {
                // Entering picture-in-picture pauses the activity, and onPause pauses playback, so
                // the video is resumed on the view after a one-second delay.
                delay(1000)
                binding.videoPlayerView.play()
            }
        }
    }

    private fun finishActivity(bundle: Bundle) {
        setResult(RESULT_OK, Intent().apply {
            putExtras(bundle)
        })
        finish()
    }

    override fun stopPlayer() {
        // Resets the view model's picture-in-picture flag, then removes the whole task rather than
        // only finishing this activity.
        viewModel.setPictureInPictureMode(false)
        finishAndRemoveTask()
    }
}
