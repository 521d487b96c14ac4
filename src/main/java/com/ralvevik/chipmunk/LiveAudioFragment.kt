/*
 * Shows one live audio channel with play and stop controls and the current and next programme
 * entries. Playback runs in AudioPlayerService: the fragment starts it when the view model's
 * liveVideoData emits a successful LiveData2, and follows its state through a broadcast receiver
 * registered in onViewCreated and unregistered in onDestroyView. setVisible keeps one of the play
 * button, stop button and progress bar visible at a time. Programme data from programsData fills
 * the binding and is handed to the schedule dialog opened from the options menu.
 */
package com.ralvevik.chipmunk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentLiveAudioBinding
import com.ralvevik.revamp2022.view.player.LiveData2
import com.ralvevik.revamp2022.view.ui.live.ScheduleDialogFragment
import com.ralvevik.revamp2022.viewmodel.LiveViewModel
import com.ralvevik.utils.makeText
import com.obmemex.ralvevik.ViewModelFactory
import com.obmemex.ralvevik.canAutoPlay
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.data.KChannelPrograms
import timber.log.Timber

class LiveAudioFragment : Fragment(R.layout.fragment_live_audio) {

    companion object {
        fun newInstance(title:String): LiveAudioFragment {
            return LiveAudioFragment().apply {
                // Stored under the "channelId" key, which both channelId and the ViewModelFactory
                // read back from the arguments.
                arguments = bundleOf("channelId" to title)
            }
        }
    }
    /**
     * Falls back to "332A" when there are no arguments or the key is missing.
     */
    private val channelId: String by lazy {  arguments?.getString("channelId") ?: "332A" }
    /**
     * Created on first use; the factory receives the fragment arguments, or an empty bundle when
     * there are none.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(this,
            ViewModelFactory(arguments ?: bundleOf())
        )[LiveViewModel::class.java]
    }

    /**
     * Starts empty, so opening the schedule before programme data arrives passes an empty list.
     */
    private var channelEPG = emptyList<KChannelPrograms>()

    private var _binding: FragmentLiveAudioBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; the !! throws outside that span.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this the menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.live_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("-64, onOptionsItemSelected:%s", item.itemId)
        return when (item.itemId) {
            R.id.action_program -> {
                // showTimeTable returns true to mark the item as handled.
                showTimeTable()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentLiveAudioBinding.bind(view)

        Timber.d("-33 , onViewCreated : %s" , channelId)

        // These three service actions drive the button state; this registration must stay paired
        // with the unregister in onDestroyView.
        requireActivity().registerReceiver(broadcastReceiver, IntentFilter().apply {
            addAction("audio.player.service.pause")
            addAction("audio.player.service.play")
            addAction("audio.player.service.stop")
        })

        setupViewListener()

        // If the service is already playing, show stop; otherwise start loading only when
        // auto-play is allowed.
        if (AudioPlayerService.isPlaying()) {
            setVisible(binding.stopButton)

        } else {
            if (canAutoPlay()) viewModel.loadData()
        }

        // Success starts playback; a non-LiveData2 value shows the connection message, and a
        // failed LiveData2 picks the geo-block or general message.
        viewModel.liveVideoData.observe(viewLifecycleOwner) { item ->
            if (item is LiveData2) {
                if (item.isSuccess()) {
                    setupAudioPlayer(item)
                } else {
                    if (item.isGEOFail()) { // 地區限制
                        // No toast is shown once the fragment has no context.
                        context?.let { it1 ->
                            it1.makeText(R.string.video_geoblock_message)
                        }
                    } else {
                        context?.let { it1 ->
                            it1.makeText(R.string.video_general_message)
                        }
                    }
                }
            } else {
                context?.let { it1 -> it1.makeText(R.string.connection_fail_message) }
            }
        }

        viewModel.programsData.observe(viewLifecycleOwner) {

            channelEPG = it

            binding.firstItem = channelEPG.firstOrNull()

            // Takes the element at index 1: three programmes give the second, one programme gives
            // null.
            binding.secondItem = channelEPG.filterIndexed { i, _ ->
                i == 1
            }.firstOrNull()
        }

        // Programme loading runs regardless of auto-play.
        viewModel.loadProgram()
        TrackerHelper.sendView("Live332Audio")
    }

    override fun onDestroyView() {
        // The binding is dropped before the receiver is unregistered.
        _binding = null
        Timber.d("-88 , onDestroyView : %s" , null)
        requireActivity().unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }

    /**
     * A view not in the list hides all three.
     */
    private fun setVisible (view:View) {

        listOf(binding.playButton, binding.stopButton, binding.progressBar).run {
            // Show/hide button & icon
            forEach {
                it.visibility =  if(it == view) View.VISIBLE else View.GONE
            }
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            when (intent?.action) {

                "audio.player.service.pause", "audio.player.service.stop" -> {
                    // Pause and stop both return to the play button.
                    setVisible(binding.playButton)
                }
                "audio.player.service.play" -> {
                    setVisible(binding.stopButton)
                }
            }
            Timber.e("-63, onReceive: %s", intent?.action)
        }
    }

    private fun setupViewListener() {
        binding.playButton.setOnClickListener {
            // The progress bar stays until a play broadcast arrives; the load result reaches
            // setupAudioPlayer through the liveVideoData observer.
            setVisible(binding.progressBar)
            viewModel.loadData()
        }
        binding.stopButton.setOnClickListener {
            // Stop stays visible until a stop or pause broadcast switches to play.
            setVisible(binding.stopButton)
            AudioPlayerService.stop(requireContext())
        }
    }

    private fun setupAudioPlayer(item: LiveData2) {
        setVisible(binding.progressBar)
        // The floating player is stopped before audio playback starts.
        FloatingPlayerService.stop(requireContext())
        AudioPlayerService.start(requireContext(), item)
    }

    /**
     * Removes any existing "dialog" fragment in the same transaction that show commits;
     * addToBackStack lets back close the dialog; returns true for the menu handler.
     */
    private fun showTimeTable():Boolean {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        ScheduleDialogFragment.newInstance(channelId, channelEPG).show(ft, "dialog")
        return true
    }

}
