/*
 * Shows one live-channel card in a list and can play its stream inline, muted. On bind it fetches
 * the live schedule for the adapter's category off the main thread, fills the poster, title and
 * channel label from the first entry, and may then start the player. Starting the player asks the
 * API for a stream URL for the current channelId, hands it to initializePlayer, and hides the
 * poster once preparation begins. The holder observes its fragment's lifecycle: pause stops the
 * player, resume tries to start it again, and destroy cancels pending coroutines. A tap leaves the
 * list and opens the full-screen live activity for the same channel.
 */
package com.ralvevik.revamp2022.view.ui.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterLiveChannelBinding
import com.ralvevik.chipmunk.AudioPlayerService
import com.ralvevik.chipmunk.FloatingPlayerService
import com.ralvevik.chipmunk.LivePlayerActivity
import com.ralvevik.chipmunk.NMAFPlayerStatusListener
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.ralvevik.revamp2022.view.ui.newslist.UiModelAdapter
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.GlobalApp
import com.obmemex.ralvevik.canAutoPlay
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.isInRadioMode
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Data
import com.obmemex.ralvevik.utils.AppInfo
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import com.telvanex.voplayer.VOPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LiveChannelViewHolder (
    val binding: AdapterLiveChannelBinding
) : RecyclerView.ViewHolder(binding.root), NMAFPlayerStatusListener, View.OnClickListener, DefaultLifecycleObserver {

    private var hasVideo: Boolean = false
    private var isLoaded: Boolean = false
    var isPaused: Boolean = false
    /**
     * Set true only in onPrepared and false when setup throws; onPause and onResume touch the
     * player only while it is true.
     */
    var isPrepared = false
    private val url: String = "https://bitdash-a.akamaihd.net/content/MI201109210084_1/m3u8s/f08e80da-bf1d-4e3d-8899-f0f6155f6efa.m3u8"
    /**
     * Main-thread scope shared by schedule loading and player setup; onDestroy cancels its
     * children but keeps the scope itself usable.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main)
    /**
     * Replaced by the channel of the first schedule entry before the player starts, then used for
     * the URL request and the activity launch.
     */
    private var channelId :String = "331"
    /**
     * Limits automatic player setup to one time per holder; set false after setup and also on a
     * tap.
     */
    private var firstTime = true

    // The adapter this holder is bound to is always a UiModelAdapter
    private val adapter: UiModelAdapter by lazy { bindingAdapter as UiModelAdapter }

    private val bindingFragment: Fragment
        get() = adapter.fragment

    private val category: Category
        get() = adapter.category

    private fun getChannelName(): String {
        return if (channelId == "331") "331直播台" else "332新聞台"
    }

    /**
     * Dispatchers.Main queues the launched load rather than running it at once, so the lifecycle
     * observer is registered before the schedule arrives; LifecycleRegistry ignores a repeated add
     * of the same observer.
     */
    fun bindView() {
        setupView()
        loadData()
        bindingFragment.lifecycle.addObserver(this)
    }

    override var controller: NMAFMediaPlayerController? = null

    override fun onPause(owner: LifecycleOwner) {
        isPaused = true
        Timber.d("-63 , onPause : hasVideo=%s, isPaused=%s", hasVideo, isPaused)
        if (isPrepared) {
            stopPlayer()
        }
    }

    /**
     * Restarting goes through startPlayer, so it is still subject to the firstTime and autoplay
     * checks.
     */
    override fun onResume(owner: LifecycleOwner) {
        isPaused = false
        if (isPrepared) {
            Timber.d("-86 , onResume : %s", 1234)
            startPlayer()
        }
        Timber.d("-68 , onResume : hasVideo=%s, isPaused=%s", hasVideo, isPaused)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewScope.coroutineContext.cancelChildren()
        bindingFragment.lifecycle.removeObserver(this)
    }

    private fun setupView() {
        binding.playButton.setOnClickListener(this)
        binding.bg.setOnClickListener(this)
    }

    /**
     * With an empty schedule nothing is filled in, the layout is not made visible and no player is
     * started.
     */
    private fun loadData() {
        viewScope.launch {
            val list = getLiveSchedule(category.id)
            Timber.e("-81, loadData: %s", category.id)
            list.firstOrNull()?.let {
                ImageLoader.with(viewContext).load(it.imageUrl).into(binding.simpleDraweeView)
                channelId = it.channel
                val string = viewContext.getString(R.string.now_channel)
                binding.constraintLayout.visibility = View.VISIBLE
                binding.title.text = it.title
                // The now_channel resource is a format template; for example, a channel of "332"
                // is substituted into it.
                binding.channel.text = String.format(string, channelId)
                startPlayer()
            }
        }
    }

    /**
     * Release builds ask for the category's schedule; other builds call the UAT endpoint, which
     * takes no category.
     */
    private suspend fun getLiveSchedule(categoryId: String): List<Data> {
        return withContext(Dispatchers.IO) {

            if (AppInfo.isRelease())
                apiClient.getLiveSchedule(categoryId)
            else
                apiClient.getLiveScheduleUat()
        }
    }

    override val listeners: MutableList<LivePlayerListener> = mutableListOf()
    override val playerName: String = "livePlayer"

    fun onViewAttached() {
        Timber.e("-138, onViewAttached: isPrepared=%s, isFullScreen=%s", isPrepared, 1)
    }

    fun onViewDetached() {
        Timber.e("-147, onViewDetached: isPrepared=%s, isFullScreen=%s", isPrepared, 2)
    }

    fun unbindView() {
        Timber.e("-44, unbindView: %s", 1)
    }

    private fun stopPlayer() {
        // The poster and play button are shown again before release so the card is not left blank.
        binding.simpleDraweeView.visibility = View.VISIBLE
        binding.playButton.visibility = View.VISIBLE
        releasePlayer()
    }

    private fun startPlayer() {
        Timber.d("-259 , startPlayer : %s", hasVideo)
        // Autoplay needs the first-time flag, permission from canAutoPlay, and the app not being
        // in radio mode.
        if (firstTime && canAutoPlay() && !isInRadioMode()) {
            setupPlayer()
            firstTime = false
        }
    }

    private fun setupPlayer() {
        Timber.e("-112 , setupPlayer : %s", 12)
        // Any failure while fetching the URL or initializing is caught, and isPrepared stays false
        // so lifecycle callbacks leave the player alone.
        viewScope.launch {
            try {
                val result = apiClient.getLiveURL2(channelId)
                Timber.e("-122 , setupPlayer : %s", result)
                controller = initializePlayer(
                        bindingFragment.activity ?: GlobalApp.applicationContext, binding.playerView, result)
                addPlayerLister(object: LivePlayerListener {
                    override fun onPreparing() {
                        Timber.d("-137 , onPreparing : %s", 22)
                        binding.simpleDraweeView.visibility = View.GONE
                        binding.playButton.visibility = View.GONE
                    }

                    override fun onPrepared() {
                        // Marking prepared here is what later lets onPause stop the player.
                        isPrepared = true
                        // Start muted
                        controller?.mediaPlayer?.setVolume(0f, VOPlayer.VOVolumeType.VOVolumeTypePlayer)
                        Timber.e("-141 , onPrepared : %s", isPaused)
                    }

                    override fun onPlaying() {
                        Timber.d("-138 , onPlaying : %s", 111)
                    }
                })
            } catch (e: Throwable) {
                isPrepared = false
                Timber.d("-105 , loadVideo : %s", 111)
            }
        }
    }

    override fun onClick(v: View?) {
        // Clearing firstTime stops the card from autoplaying again, and the audio and floating
        // services are stopped so only the opened activity plays.
        firstTime = false
        stopPlayer()
        AudioPlayerService.stop(viewContext)
        FloatingPlayerService.stop(viewContext)
        LivePlayerActivity.start(viewContext, channelId)
    }
}
