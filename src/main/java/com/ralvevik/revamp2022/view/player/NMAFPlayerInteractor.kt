/*
 * Wraps an NMAF media player controller behind the NMAFPlayer interface for live streams. A call
 * to load turns a stream description into checkout data with setLiveData, and build then creates a
 * controller that reports back to this object as its status listener. onPlaybackStatusChanged maps
 * each controller status to a call on every registered LivePlayerListener. The playerView and
 * activity fields must be set before load, because build reads them to choose the render target
 * and the constructor. After release, the controller is null, so every playback call does nothing
 * until load runs again.
 */
package com.ralvevik.revamp2022.view.player

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.revamp2022.view.ui.live.LivePlayerListener
import com.obmemex.nowtv.nmaf.checkout.BasicCheckoutModels
import com.obmemex.nowtv.nmaf.checkout.NMAFBasicCheckout
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerController
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.FinishType
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.InfoType
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.NMAFMediaPlayerStatusListener
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.PlaylistItem
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.ScalingMode
import com.obmemex.nowtv.nmaf.mediaplayer.NMAFMediaPlayerControllerBaseClass.StatusType
import com.telvanex.voplayer.VOPlayer

import timber.log.Timber

class NMAFPlayerInteractor(val context: Context, val name: String) : NMAFPlayer,
    NMAFMediaPlayerStatusListener {
    private var canResume: Boolean = false

    /**
     * Listeners are notified in the order they were added, and duplicates are not filtered, so a
     * listener added twice gets each callback twice.
     */
    private var listeners: MutableList<LivePlayerListener> = ArrayList()

    /**
     * Holds the last requested volume even while no controller exists. For example, setVolume(0f)
     * before load only stores 0, and the Prepared branch later sends 0 to the media player.
     */
    private var playerVolume: Float = 1f

    /**
     * This runs before the secondary constructor body, so activity is still null at registration.
     * Every instance registers under its name, and release removes it by that same name.
     */
    init {
        LivePlayer.add(name, this as LivePlayer)
        Timber.d("-46 ,  : scudo init %s", this);
    }

    var activity: FragmentActivity? = null;

    /**
     * The primary constructor gets the activity's baseContext. Setting activity afterwards makes
     * build use the activity-based controller constructor and turns on lifecycle forwarding.
     */
    constructor(activity: FragmentActivity, name: String) : this(activity.baseContext, name) {
        this.activity = activity
    }

    var mCheckData: NMAFBasicCheckout.NMAFCheckoutData? = null
    var playerController: NMAFMediaPlayerController? = null
    override var playerView: FrameLayout? = null

    /**
     * Replaces every registered listener with this one listener.
     */
    fun setPlayerLister(listener: LivePlayerListener) {
        this.listeners.clear()
        addPlayerLister(listener)
    }

    override fun addPlayerLister(listener: LivePlayerListener) {
        this.listeners.add(element = listener)
    }

    override fun onPlaybackStatusChanged(
        oldStatus: StatusType?,
        status: StatusType?,
        item: PlaylistItem?
    ) {
        Timber.d(
            "-42 , onPlaybackStatusChanged : %s == %s, errorCode=%s",
            oldStatus,
            status,
            playerController?.errorCode
        )
        // Only Playing also tells LivePlayer about this name. Any status not listed here,
        // including null, reaches listeners as onBuffering.
        when (status) {
            StatusType.Playing -> {
                LivePlayer.onPlaying(name)
                for (l in listeners) {
                    l.onPlaying()
                }
            }
            StatusType.Paused -> {
                for (l in listeners) {
                    l.onPaused()
                }
            }
            StatusType.Error -> {
                for (l in listeners) {
                    l.onError()
                }
            }
            StatusType.Prepared -> {
                // Reapplies a volume stored before the controller existed. The default of 1 is
                // skipped.
                if (playerVolume != 1f) {
                    setVolume(playerVolume)
                }
                for (l in listeners) {
                    l.onPrepared()
                }
            }
            StatusType.Preparing -> {
                for (l in listeners) {
                    l.onPreparing()
                }
            }
            else -> {
                for (l in listeners) {
                    l.onBuffering()
                }
            }
        }

    }

    /**
     * This callback and the finish, switch, ready, streaming, dimension, display and
     * before-prepare callbacks below only log. No listener is notified of them.
     */
    override fun onItemPlaybackFinished(
        playlistItem: PlaylistItem?,
        finishType: FinishType?,
        error: Throwable?
    ) {
        Timber.d("-42 , onItemPlaybackFinished : %s", 2)
    }

    override fun onPlaybackFinished(finishType: FinishType?, error: Throwable?) {
        Timber.e(error, "-42 , onPlaybackFinished : %s == %s", finishType, error?.message)

    }

    override fun onPlaybackSwitchToNext(playlistItem: PlaylistItem?) {
        Timber.d("-42 , onPlaybackSwitchToNext : %s", 4)
    }

    override fun onPlaybackReady(playlistItem: PlaylistItem?) {
        Timber.d("-69 , onPlaybackReady : %s", playlistItem)
    }

    override fun onPlaybackStreamingStatusChanged(status: Int) {
        Timber.d("-73 , onPlaybackStreamingStatusChanged : %s", status)
    }

    override fun onPlaybackInformation(informationType: InfoType?, value: Int) {
        // The information type and value are ignored. The check runs on every information
        // callback.
        val status = playerController?.statusType
        val isPlaying = playerController?.mediaPlayer?.isPlaying ?: false
        // The player may keep playing after a pause request; force it back to paused
        if (status == StatusType.Paused && isPlaying) {
            Timber.e("-127 , scudo onPlaybackInformation : %s/%s", status, isPlaying)
            playerController?.mediaPlayer?.pause()
            // Sends Paused again so listeners receive another onPaused after the forced pause.
            onPlaybackStatusChanged(StatusType.Paused, StatusType.Paused, null)
        }
    }

    override fun onPlaybackStreamDimensionChanged(width: Int, height: Int) {
        Timber.d("-42 , onPlaybackStreamDimensionChanged : %s/%s", width, height)
    }

    override fun onExternalDisplayDetected() {
        Timber.d("-42 , onExternalDisplayDetected : %s", 9)
    }

    override fun onBeforePrepare(controller: NMAFMediaPlayerControllerBaseClass?) {
        Timber.d("-89 , onBeforePrepare : %s", controller)
    }

    @Deprecated("")
    fun setLiveData(liveData: LiveData2): NMAFPlayerInteractor {
        val checkData =
            BasicCheckoutModels.NMAFCheckoutDataImpl()
        checkData.checkoutType = NMAFBasicCheckout.ItemType.Live
        val checkResponse =
            BasicCheckoutModels.GetVideoURLBaseOutputModel()
        val asset = BasicCheckoutModels.GetLiveURLAssetModel()
        val hls = BasicCheckoutModels.GetLiveURLHLSModel()
        hls.adaptive = arrayOf(liveData.adaptiveUrl)
        asset.hls = hls
        checkResponse.asset = asset
        checkResponse.drmToken = liveData.drmToken
        checkData.checkoutResponse = checkResponse
        mCheckData = checkData
        return this
    }

    @Deprecated("")
    fun build(): NMAFPlayerInteractor {
        // Falls back to a FrameLayout created from context when no playerView is set. In that case
        // nothing is shown, hence the audio-only setup below.
        val layout = playerView ?: FrameLayout(context)
        // Each call creates a new controller and assigns it to playerController.
        playerController = if (activity != null) NMAFMediaPlayerController(
            activity as Activity?,
            layout,
            mCheckData,
            false,
            this
        ) else NMAFMediaPlayerController(
            context, layout,
            mCheckData, this
        );

        playerController?.setShouldAutoPlay(true)
        playerController?.setAllowExternalPlayback(false)
        playerController?.scalingMode = ScalingMode.Crop
        // Without a view to render into, play audio only at the lowest bitrate
        if (playerView == null) {
            playerController?.setAudioOnly(true)
            playerController?.maximumBitrate = 1;
        }
        return this
    }

    /**
     * Each load replaces mCheckData and the controller.
     */
    override fun load(liveData: LiveData2) {
        setLiveData(liveData).build()

    }

    /**
     * Reads the controller's status rather than the media player. It is false when no controller
     * exists.
     */
    override fun isPlaying(): Boolean {
        Timber.d("-193 , isPlaying : %s", playerController)
        return playerController?.statusType == StatusType.Playing;
    }

    override fun play() {
        // Any status other than Playing, such as Paused or Prepared, leads to a play request.
        if (!isPlaying()) playerController?.play()
    }

    override fun pause() {
        // Only acts while the status is Playing.
        if (isPlaying()) playerController?.pause()
    }


    override fun stop() {
        Timber.e("-127 , stop : %s", this)
        // Only acts while the status is Playing, so calling stop from Paused leaves the controller
        // untouched.
        if (isPlaying()) playerController?.stop()
    }

    override fun release() {
        // Listeners are cleared before the controller is stopped, so any status change raised by
        // that stop reaches no listener.
        listeners.clear()
        canResume = false;
        LivePlayer.remove(name)
        playerController?.let {
            it.detechFromParentLayout();
            it.stop();
        }
        playerController = null
        Timber.d("-63 , scudo release : %s", this)
    }

    override fun setVolume(value: Float) {
        // The value is stored first, so it survives a missing controller and is reapplied on
        // Prepared.
        playerVolume = value
        playerController?.mediaPlayer?.setVolume(value, VOPlayer.VOVolumeType.VOVolumeTypePlayer);
    }

    override fun getAudioTracks(): List<String> {
        // Gives an empty list when there is no controller or track list.
        return playerController?.audioTracks?.map { it.displayName }
            ?: listOf<String>();
    }

    override fun setAudioTrack(language: String) {
        // Matches by exact, case-sensitive display name. Every matching track is applied in turn,
        // and a name with no match changes nothing.
        playerController?.audioTracks?.forEach {
            if (it.displayName == language) {
                playerController?.setAudioTrack(it)
                Timber.e("-244 , setAudioTrack : %s", language)
            }
        }
    }

    override fun onPause() {
        Timber.d("-263 , scudo / onPause : %s", activity)
        // Lifecycle events reach the controller only when an activity was given. Otherwise this
        // and the two methods below do nothing.
        activity?.let {
            Timber.d("-263 , scudo / onPause : %s", 1)
            playerController?.onActivityPaused(it)
        }
    }

    override fun onResume() {
        Timber.d("-270 , scudo / onResume : %s", activity)
        activity?.let {
            Timber.d("-270 , scudo / onResume : %s", 2)
            playerController?.onActivityResumed(it)
        }
    }

    override fun onDetach() {
        Timber.d("-277 , scudo / onDetach : %s", activity)
        activity?.let {
            Timber.d("-277 , scudo / onDetach : %s", 3)
            // A detach is reported to the controller as the activity being destroyed.
            playerController?.onActivityDestroyed(it)

        }
    }

    companion object
}
