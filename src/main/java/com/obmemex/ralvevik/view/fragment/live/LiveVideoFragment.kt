/*
 * Shows one live TV channel in an embedded player, with the current and next programme, and hands
 * off to a full-screen activity or a floating overlay player. onViewCreated wires the buttons and
 * player callbacks, then asks viewModel for data, and results come back through the two bindView
 * overloads. playVideo stops the other playback services, marks the state Preparing and requests a
 * stream; bindView(OTTVideo) then plays the URL either with or without an ad, depending on how
 * long ago the last ad ended. The companion's lastAdTime is shared by every instance, so one ad
 * window covers both channels. Analytics events go out through logEvent, and pending delayed
 * events are cancelled in onStop.
 */
package com.obmemex.ralvevik.view.fragment.live

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.android.exoplayer2.ui.PlayerControlView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveVideoBinding
import com.obmemex.ralvevik.TimeUtils
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.OTTVideo
import com.obmemex.ralvevik.model.data.KChannelEPG
import com.obmemex.ralvevik.services.FloatingPlayerService
import com.obmemex.ralvevik.services.MediaService
import com.obmemex.ralvevik.show
import com.obmemex.ralvevik.utils.OrientationEventHelper
import com.obmemex.ralvevik.utils.event.PlayerState
import com.obmemex.ralvevik.view.activities.LivePlayerActivity
import com.obmemex.ralvevik.view.fragment.UserDialogFragment
import com.poktsun.junoplayer.JunoPlayerListener
import com.poktsun.junoplayer.JunoPlayerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LiveVideoFragment : AbstractVideoFragment(R.layout.fragment_live_video) {
    /**
     * Holds the delayed analytics timers; cleared in onStop so a view event never fires after the
     * fragment stops.
     */
    private val disposables = CompositeDisposable()
    private var pictureButton: View? = null
    private var screenButton: View? = null
    private var shareButton: View? = null

    private lateinit var binding: FragmentLiveVideoBinding
    /**
     * Page id passed to LivePlayerActivity: 8 by default, 2 when channelId is "331" (set in
     * onCreate).
     */
    private var pageId = 8
    /**
     * Setter keeps the overlay views in step with the state: Preparing shows the spinner and hides
     * the play button, and Playing hides both poster and button. Stopped shows both, and any other
     * state only hides the spinner and shows the button.
     */
    private var playerState: PlayerState = PlayerState.Stopped
        set(value) {
            field = value

            if (value == PlayerState.Preparing) {
                show(binding.progressBar, true)
                show(binding.videoButton, false)
            } else {
                show(binding.progressBar, false)
                show(binding.videoButton, true)
            }

            // Runs after the first block, so for Playing it overrides the button that the first
            // block just made visible.
            if (value == PlayerState.Playing) {
                show(binding.videoPoster, false)
                show(binding.videoButton, false)
            } else if (value == PlayerState.Stopped) {
                show(binding.videoPoster, true)
                show(binding.videoButton, true)
            }

            Timber.d("-27, :%s", value)
        }
    private lateinit var adaptiveUrl: String
    /**
     * Lazy, so the same instance serves both timer.start() in playVideo and timer.duration() in
     * stopVideo.
     */
    private val timer: TimeUtils by lazy {
        Timber.e("-74 ,  : %s", 333333333)
        TimeUtils()
    }
    /**
     * Landscape rotation opens the full-screen player only when LiveCastFragment.tutorial is
     * true. The listener is enabled only once the controller shows or ad-free playback starts, and
     * is disabled in onPause.
     */
    private val orientationListener: OrientationEventHelper by lazy {
        OrientationEventHelper(context) { i: Int ->
            if (i == ORIENTATION_LANDSCAPE && LiveCastFragment.tutorial) {
                Timber.e("-81 ,  : %s", i)
                LivePlayerActivity.start(
                    context, channelId, pageId
                )
            }
        }
    }

    /**
     * A missing argument falls back to channel "332"; only "331" changes pageId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = arguments?.getString("channelId") ?: "332"
        if (channelId == "331") {
            pageId = 2
        }
    }

    /**
     * The share, screen and picture buttons are looked up by id and may be absent, hence the
     * nullable fields and safe calls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLiveVideoBinding.bind(view)
        shareButton = view.findViewById(R.id.share_button)
        screenButton = view.findViewById(R.id.screen_button)
        pictureButton = view.findViewById(R.id.picture_button)
        shareButton?.setOnClickListener {
            Tools.share(context, "Now新聞台", "https://news.ralvolin.com/home/live")
            TrackerHelper.sendEvent(
                "ui_action", "Sharing", "SharingLiveCast"
            )
        }
        screenButton?.setOnClickListener {
            Timber.d(
                "-108 , onViewCreated : %s==%s", channelId, pageId
            )

            LivePlayerActivity.start(
                context, channelId, pageId
            )
        }
        pictureButton?.setOnClickListener {
            enterPictureMode(true)
        }

        // Marks the load as user-started so bindView passes true to showMessage for a failure;
        // bindView resets the flag afterwards.
        binding.videoButton.setOnClickListener {
            fromUser = true
            playVideo()
        }

        // Only the visible case acts, and hiding the controller does not hide the buttons again.
        binding.livePlayer.setControllerVisibilityListener(
            PlayerControlView.VisibilityListener { visibility: Int ->
                if (visibility == View.VISIBLE) {
                    shareButton?.visibility = View.VISIBLE
                    pictureButton?.visibility = View.VISIBLE
                    orientationListener.enable()
                }
                Timber.d(
                    "-53, setControllerVisibilityListener:%s==%s", visibility, isAdDisplayed
                )
            }
        )

        // Ad completion and ad errors both stamp lastAdTime, which opens the ad-free window read
        // by isAdDisplayed.
        binding.livePlayer.setListener(object : JunoPlayerListener {
            override fun onAdCompleted() {
                lastAdTime = System.currentTimeMillis()
                Timber.d(
                    "-137 , onAdCompleted : %s", lastAdTime
                )
            }

            // A failed ad counts like a finished one, so the next 15 minutes play without ads;
            // other errors are only logged.
            override fun onError(e: Throwable?) {
                if (e is AdError)
                    lastAdTime = System.currentTimeMillis()

                Timber.d(
                    e, "-141 , onError : %s", e?.message
                )
            }

            // Within the ad-free window, playback exposes the buttons and rotation at once;
            // otherwise that waits for the controller to show.
            override fun onPlay() {
                if (isAdDisplayed) {
                    shareButton?.visibility = View.VISIBLE
                    pictureButton?.visibility = View.VISIBLE
                    orientationListener.enable()
                }

                Timber.d(
                    "-147 , onPlay : %s", isAdDisplayed
                )
            }

            override fun onPause() {
            }

            override fun onBuffering() {
                Timber.d("-53, onBuffering:%s", 111)
            }
        })

        // Requests the programme guide; the result arrives through bindView(KChannelEPG).
        viewModel.loadData()
    }

    /**
     * With no current programme, the timetable and options menu are hidden and every label falls
     * back to "-".
     */
    override fun bindView(epg: KChannelEPG) {
        val current = epg.currentProgram
        setHasOptionsMenu(current != null)
        show(binding.timeTableWrapper, current != null)
        binding.nowProgramName.text = current?.chineseTitle ?: "-"
        binding.nowProgramTime.text = current?.timeFormat ?: "-"
        binding.nextProgramName.text = epg.nextProgram?.chineseTitle ?: "-"
        binding.nextProgramTime.text = epg.nextProgram?.timeFormat ?: "-"
    }

    /**
     * Three outcomes: success plays the stream, isFailure shows the general video message, and
     * anything else shows the connection message. Both failure branches end in Stopped.
     */
    override fun bindView(video: OTTVideo) {
        if (video.isSuccess) {

            // Clears any leftover ad overlay before a new play request.
            binding.livePlayer.getAdViewGroup().removeAllViews()
            // adaptiveUrl is only assigned here, and enterPictureMode, onActivityResult and
            // onPause read it, so they need a stream to have loaded first or the lateinit access
            // throws.
            adaptiveUrl = video.adaptiveUrl
            Timber.d(
                "-123, bindView: isAdDisplayed==%s, adaptiveUrl==%s", isAdDisplayed, adaptiveUrl
            )
            // Example: ad ended 10 minutes ago, 600000 < 900000 ms, so play without ads; at app
            // start lastAdTime is 0, so the gap is huge and playWithAds is used.
            if (isAdDisplayed) {
                binding.livePlayer.play(adaptiveUrl)
            } else {
                binding.livePlayer.playWithAds(adaptiveUrl, adTagUrl)
            }

            playerState = PlayerState.Playing
        } else if (video.isFailure) {
            showMessage(
                fromUser, R.string.video_general_message
            )
            playerState = PlayerState.Stopped
        } else {
            showMessage(
                fromUser, R.string.connection_fail_message
            )
            playerState = PlayerState.Stopped
        }
        // Reset after every result so the flag applies only to the load the play button started.
        fromUser = false
        Timber.d("-55, onViewCreated:%s", video)
    }

    /**
     * Auto-play depends on mIsAutoPlay; the screen view is tracked on every resume, labelled by
     * channel.
     */
    override fun onResume() {
        super.onResume()
        if (mIsAutoPlay) {
            playVideo()
            Timber.d("-68, onResume:%s", 1112)
        }
        if (channelId == "331") {
            TrackerHelper.sendView("Live331")
        } else {
            TrackerHelper.sendView("Live332")
        }
    }

    /**
     * setCurrent runs before stopVideo because it checks player.isPlaying, which would be false
     * after stopping. The URL is passed only when the picture button is visible and the stream is
     * playing.
     */
    override fun onPause() {
        val player = binding.livePlayer
        if (pictureButton != null && pictureButton?.visibility == View.VISIBLE && player.isPlaying) {
            LiveCastFragment.setCurrent(adaptiveUrl, channelId)
        } else {
            LiveCastFragment.setCurrent(null, channelId)
        }
        orientationListener.disable()
        stopVideo()
        super.onPause()
    }

    /**
     * Cancels both pending delayed view events, e.g. leaving after 2 seconds sends neither the
     * 3-second nor the one-minute event.
     */
    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    /**
     * Stops the floating and media services first, so only this player runs, then requests a
     * stream, which arrives in bindView(OTTVideo).
     */
    private fun playVideo() {
        FloatingPlayerService.stop(context)
        MediaService.stop(context)
        playerState = PlayerState.Preparing
        viewModel.loadVideoStream()
        logEvent("Live_start", timer.start())
    }

    /**
     * Stops the player and clears ad views, then sends the watch time taken from the timer.
     */
    private fun stopVideo() {
        playerState = PlayerState.Stopped
        binding.livePlayer.getPlayer().stop()
        binding.livePlayer.getAdViewGroup().removeAllViews()
        if (playerState == PlayerState.Stopped) {
            logEvent("Live_watch_time", timer.duration())
        }
    }

    // Schedules a delayed view event: 3 seconds for "Live_3s_views", otherwise one minute
    private fun logEvent(name: String) {
        val disposable = Observable.timer(
            if ("Live_3s_views" == name) 3L else 60L, TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logEvent(name, -1) }) { Timber.d("-151, zoomIn:%s", 9999) }
        disposables.add(disposable)
    }

    /**
     * "Live_start" also schedules the 3-second and one-minute events, which later come back here
     * with time -1. Channel "331" selects the Live331 labels, and any other channel gets Live332.
     */
    private fun logEvent(name: String, time: Long) {
        if ("Live_start" == name) {
            logEvent("Live_3s_views")
            logEvent("Live_1min_views")
        }
        Analytics.sendEvent(
            name, "LiveStream", name, if ("331" == channelId) "Live331_player" else "Live332_player", "Live",
            if ("331" == channelId) "Live331" else "Live332", time = time
        )
    }

    /**
     * 1925 matches the request code used by the permission dialog in enterPictureMode, so this
     * handles the return from overlay settings. If permission was granted, picture mode is flagged
     * and the floating player starts; otherwise a toast is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1925 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                FloatingPlayerService.setPictureMode(true)
                FloatingPlayerService.start(
                    context, adaptiveUrl, 8, channelId
                )
            } else {
                Toast.makeText(
                    context, "請允許Now新聞在其他程式上顯示畫中畫功能", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Below Android M nothing happens. With overlay permission, the inline player stops and the
     * floating service takes over with the same URL. Without it, a dialog is shown only when the
     * user asked, and its OK button opens the overlay settings for this package.
     */
    private fun enterPictureMode(fromUser: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                stopVideo()
                FloatingPlayerService.start(
                    context, adaptiveUrl, 8, channelId
                )
            } else if (fromUser) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context?.packageName)
                )

                val dialog = UserDialogFragment(context)
                dialog.setTitle(R.string.permission_request)
                dialog.setMessage(R.string.always_top_statment)
                dialog.setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                    startActivityForResult(
                        intent, 1925
                    )
                }
                dialog.setNegativeButton(R.string.cancel, null)
                dialog.show()
            }
        }
    }

    companion object {

        /**
         * Shared by all instances, so an ad on one channel also suppresses ads on the other until
         * repeatTime passes.
         */
        var lastAdTime = 0L
        /**
         * 15 * 60 * 1000 = 900000 ms, the length of the ad-free window.
         */
        var repeatTime = 15 * 60 * 1000

        /**
         * Channel id goes into the arguments bundle, so onCreate can read it back.
         */
        fun newInstance(channelId: String) = LiveVideoFragment().apply {
            arguments = Bundle().apply {
                putString("channelId", channelId)
            }
        }
    }

    // True while the last ad finished less than repeatTime ago, so no new ad is requested
    private val isAdDisplayed: Boolean
        get() = (System.currentTimeMillis() - lastAdTime) < repeatTime

    /**
     * Used only by playWithAds, when the ad-free window has lapsed.
     */
    private val adTagUrl =
        "https://pubads.g.doubleclick.net/gampad/ads?" + "&sz=1280x720" + "&iu=/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID" + "&ciu_sze=null" + "&impl=s" + "&gdfp_req=1" + "&env=vp" + "&output=xml_vast3" + "&unviewed_position_start=1" + "&url=[referrer_url]" + "&description_url=[description_url]" + "&correlator=[timestamp]" + "&cust_params=Now_newsLive%3Dtrue"
}
