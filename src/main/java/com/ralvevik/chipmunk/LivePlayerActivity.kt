/*
 * Shows a full-screen live video player for one channel, whose id comes from the launching intent.
 * onCreate sets up the toolbar and player view, then a coroutine fetches the channel's live URL
 * through apiClient and builds the controller with initializePlayer. The player view and a loading
 * listener are registered once the controller exists. onResume and onPause drive the player and
 * LiveTracker, and onDestroy stops logging and releases the player. Picture mode closes this
 * screen and hands the same channel id to FloatingPlayerService.
 */
package com.ralvevik.chipmunk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityLivePlayerBinding
import com.ralvevik.revamp2022.view.ui.live.LiveLogEvent
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.ralvevik.revamp2022.view.ui.live.LivePlayerProvider
import com.ralvevik.utils.LiveTracker
import com.ralvevik.utils.isSDK21
import com.ralvevik.utils.isSDK23
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.apiClient
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class LivePlayerActivity : AppCompatActivity(), NMAFPlayerStatusListener, LivePlayerProvider,
    LiveLogEvent {

    private var _binding: ActivityLivePlayerBinding? = null

    /**
     * Throws NullPointerException if read before onCreate inflates the layout or after onDestroy
     * clears _binding.
     */
    internal val binding get() = _binding!!

    /**
     * Stays null until the URL request in setupVideoPlayer completes, so earlier readers see null.
     */
    override var controller: NMAFMediaPlayerController? = null

    override val playerName: String = "fullPlayer"

    override val listeners: MutableList<LivePlayerListener> = mutableListOf()

    override var startTimeMillis: Long = 0

    /**
     * Kept so onDestroy can cancel the startLogEvent coroutine.
     */
    private var job33: Job? = null

    // Falls back to the default channel when no channel id was passed in
    override val channelId by lazy {
        intent?.getStringExtra(KEY_CHANNEL_ID) ?: "331"
    }

    /**
     * Returns the activity itself, so provider code and FloatingPlayerService.start receive this
     * activity as their Context.
     */
    override fun requireContext(): LivePlayerActivity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLivePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        setupViewListener()
        setupVideoPlayer()

        // Runs in lifecycleScope; the matching stopLogEvent call in onDestroy uses the same
        // "player_full" tag.
        job33 = lifecycleScope.launch {
            startLogEvent("player_full")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.live_player, menu)
        // The item is visible only when isSDK23 is true, and the click handler checks the same
        // flag before entering picture mode.
        menu.findItem(R.id.action_picture)?.isVisible = isSDK23
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_picture -> {
                if (isSDK23) requirePictureMode(true)
            }
            R.id.action_share -> {
                this.shareText("Example新聞台", "https://news.example/home/live")
            }
            android.R.id.home -> {
                finish()
            }
        }
        // Every branch falls through to super, so the returned value comes from the base class
        // even for handled items.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        resumePlayer(this)
        LiveTracker.resume(channelId)
    }

    override fun onPause() {
        // Player and tracker are paused before super.onPause, mirroring onResume, which calls
        // super first.
        pausePlayer(this)
        LiveTracker.stop()
        super.onPause()
    }

    override fun onDestroy() {
        _binding = null
        stopLogEvent("player_full")
        job33?.cancel()
        releasePlayer()
        Timber.d("-46, onDestroy: livePlayer=%s, playerView=%s", controller, _binding)
        super.onDestroy()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        // A null outline provider removes the app bar's elevation shadow.
        if (isSDK21) binding.appbarLayout.outlineProvider= null
    }

    private fun setupViewListener() {
        binding.playerView.setItemOnClickListener(object: LivePlayerView.ItemOnClickListener{
            override fun controllerOnChanged(visibility: Int) {
                // Hides the toolbar only for GONE; VISIBLE and INVISIBLE both show it.
                when(visibility){
                    View.GONE -> {
                        supportActionBar?.hide()
                    }
                    else -> {
                        supportActionBar?.show()
                    }
                }
            }

            override fun screenOnClick() {
                finish()
            }
        })
    }

    override fun enterPictureMode() {
        // The activity finishes before the floating service starts with the same channel id.
        finish()
        FloatingPlayerService.start(requireContext(), channelId)
    }

    private fun setupVideoPlayer() {
        Timber.d("-74, setupVideoPlayer: %s", channelId)
        // Stays visible until the onPlaying listener registered below hides it.
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            val liveUrl2Resp = apiClient.getLiveURL2(channelId)
            Timber.d("-39 , onViewCreated : %s", liveUrl2Resp)
            controller = initializePlayer(this@LivePlayerActivity, binding.playerView, liveUrl2Resp)
            // Passes this activity as the view's player, since requireContext() returns this.
            binding.playerView.player = requireContext()
            addPlayerLister(binding.playerView)
            // Hide the loading indicator once playback starts
            addPlayerLister(object: LivePlayerListener{
                override fun onPlaying() {
                    binding.progressBar.visibility = View.GONE
                }
            })
        }
    }

    companion object {
        private const val KEY_CHANNEL_ID = "channelId"

        fun start(context: Context?, channelId: String) {
            val intent = Intent(context, LivePlayerActivity::class.java)
            // NEW_TASK lets callers start the activity from a non-activity Context; with a null
            // context nothing is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_CHANNEL_ID, channelId)
            context?.startActivity(intent)
        }
    }
}
