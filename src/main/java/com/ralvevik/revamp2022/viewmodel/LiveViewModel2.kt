/*
 * Holds the state of a live channel screen: the selected channel id, the stream URL, the program
 * list and the chosen audio track, all backed by LiveRepository. The channel id is set once in
 * init from saved-state arguments and later changed through changeChannelId. loadLiveData,
 * loadProgramList, showTimeTable and the analytics calls read the id when they run, so callers
 * change the id before loading. Results arrive in viewModelScope coroutines and reach LiveData
 * observers, and failures become empty values. A "now_video_start" event starts a
 * progress-reporting job, which a "now_video_complete" event or release cancels.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.data.remote.model.LiveMenu
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.dialog.ScheduleDialogFragment
import com.ralvevik.revamp2022.view.player.MediaPlayer
import com.ralvevik.revamp2022.view.ui.watch.BottomOptionsDialog
import com.ralvevik.utils.Event
import com.ralvevik.utils.SingleLiveEvent
import com.ralvevik.utils.fromPush
import com.ralvevik.utils.refer
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.videoProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LiveViewModel2 @Inject constructor(@ApplicationContext val context: Context,
                                         private val savedStateHandle: SavedStateHandle,
                                         private val analytics: Analytics,
                                         private val repository: LiveRepository
): ViewModel() {
    /**
     * Holds the running video-progress job, so starting again cancels the old reporter instead of
     * running two at once.
     */
    private var job1: Job? = null

    private val _channelId = MutableLiveData<String>()

    fun getChannelId(): String {
        // Falls back to "332" while no id is set, so the init logs above the assignment show this
        // fallback.
        return _channelId.value ?: "332"
    }

    fun getCurrentId(): LiveData<String> {
        return _channelId
    }

    fun changeChannelId(id: String) {
        // Equal ids are skipped, so observers of getCurrentId are not notified again for the same
        // channel.
        if(getChannelId() != id) {
            _channelId.value = id
        }
    }

    init {
        Timber.d("savedStateHandle, channelId=%s", savedStateHandle.get<String>("channelId"))
        Timber.d("savedStateHandle, channelId=%s", getChannelId())
        Timber.d("savedStateHandle, pipMode=%s", getPipMode())
        Timber.d("savedStateHandle, canAutoPlay=%s", canAutoPlay())
        Timber.d("savedStateHandle, fromPush=%s", savedStateHandle.fromPush)
        Timber.d("savedStateHandle, refer=%s", savedStateHandle.refer)

        // pageId takes priority over channelId. Example: with no pageId and no channelId, this
        // picks "332A" if media is already playing and "332" otherwise.
        _channelId.value = when (savedStateHandle.get<String>("pageId")) {
            "2" -> "331"
            "8" -> "332"
            else -> savedStateHandle.get<String>("channelId") ?: if(isMediaPlaying()) "332A" else "332"
        }
    }

    fun getPipMode(): Boolean {
        return savedStateHandle.get("pipMode") ?: false
    }

    fun getPictureInPictureEvents(): SharedFlow<Event.PictureInPictureEvent> {
        return repository.pictureInPictureEvents
    }

    fun canAutoPlay(): Boolean {
        return repository.canAutoPlay()
    }

    fun isMediaPlaying(): Boolean {
        return repository.isMediaPlaying()
    }

    fun isPictureInPictureMode(): Boolean {
        return repository.isInPictureInPictureMode()
    }

    fun isPictureInPictureEnabled(): Boolean {
        return repository.isPictureInPictureEnabled()
    }

    fun getLiveMenus(): List<LiveMenu> {
        return repository.getLiveMenus()
    }

    fun setPictureInPictureMode(inPictureMode: Boolean) {
        viewModelScope.launch {
            // The channel id is read inside the coroutine, so the event carries whatever id is
            // current when it runs.
            repository.emitPictureInPictureEvent(inPictureMode, getChannelId())
        }
    }

    private fun startVideoAnalytics() {
        job1?.cancel()

        job1 = viewModelScope.launch {
            // Each value from the callback goes through googleAnalytics as a "now_video_progress"
            // event, which neither starts nor stops this job.
            analytics.videoProgress { milli ->
                googleAnalytics("now_video_progress", "${milli}min")
            }
        }
    }

    private fun stopVideoAnalytics() {
        job1?.cancel()
    }

    fun googleAnalytics(
        eventName: String = "now_page_view",
        progress: String? = null,
    ) {
        // The tracking job is started or stopped before the event itself is logged.
        if (eventName == "now_video_start") {
            startVideoAnalytics()
        } else if (eventName == "now_video_complete") {
            stopVideoAnalytics()
        }

        analytics.logEvent(
            eventName = eventName,
            v1 = "live",
            v2 = if (getChannelId() == "332A") "332a" else getChannelId(),
            progress = progress,
            fromPush = if (eventName == "now_page_view") savedStateHandle.fromPush else "0",
        )
    }

    fun showTimeTable(manager: FragmentManager) {
        (manager.findFragmentByTag("dialog") as? DialogFragment)?.dismiss()

        viewModelScope.launch {
            // A failed EPG fetch still opens the dialog, with an empty schedule.
            val epg = repository.getChannelEPG(getChannelId()).getOrNull() ?: emptyList()

            ScheduleDialogFragment.newInstance(getChannelId(), epg).show(manager, "dialog")
        }
    }

    fun shareText(context: Context?) {
        context?.let {
            it.shareText("Now新聞台", "https://media.example/home/live")
        }
    }

    private var currentTrack: String? = null
    fun audioTrackDialog(context: Context,
                         player: MediaPlayer?) {
        // The first entry is a header, and choosing it changes nothing.
        val ret: MutableList<String> = mutableListOf("選擇聲道")
        val tracks = player?.audioTracks ?: emptyList()

        ret.addAll(tracks)

        BottomOptionsDialog(context,
                ret,
                currentTrack ?: tracks.firstOrNull() ?: "") {
            if("選擇聲道" != it) {
                currentTrack = it
                player?.setAudioTrack(it)
            }
            Timber.d("showSpeedDialog : %s", it)
        }.show()
    }

    fun release() {
        // Cancels only the progress job, and nothing else is torn down here.
        stopVideoAnalytics()
    }

    private val _programList = MutableLiveData<List<ListItem>>()
    fun getProgramList(): LiveData<List<ListItem>> {
        return _programList
    }

    fun loadProgramList() {
        viewModelScope.launch {
            val list = repository.loadProgramList(getChannelId(), 0)
            // A failed load publishes an empty list, so observers still receive an update.
            _programList.value = list.getOrNull() ?: emptyList()
        }
    }

    private val _liveData: SingleLiveEvent<LiveUrlResponse> = SingleLiveEvent()
    fun getLiveData(): LiveData<LiveUrlResponse> {
        return _liveData
    }
    fun loadLiveData() {
        Timber.e("loadLiveData, LiveFragment=%s", getChannelId())

        viewModelScope.launch {
            // Stops all playback before fetching the new channel's URL. A failed fetch emits
            // LiveUrlResponse.empty, so observers always get a value.
            repository.stopAll()
            val liveData = repository.getLiveURL(getChannelId())
            _liveData.value = liveData.getOrNull() ?: LiveUrlResponse.empty
        }
    }

    fun logEvent(eventName: String, channelId: String, progress: String? = null) {
        // Goes straight to the repository with the given channel id, so it skips the "332a"
        // mapping and the progress-job handling that googleAnalytics applies.
        repository.logEvent(eventName, channelId, progress)
    }
}
