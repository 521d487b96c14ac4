/*
 * Screen whose buttons drive an NMAFMediaPlayer, load an IMA ad into the ad container, and fetch a
 * live URL for channel 332 to build the player. Other buttons navigate to the live destination for
 * one of three channels. The binding exists only between onViewCreated and onDestroyView, so ad
 * loading and player creation depend on the view. The player object belongs to the fragment, so it
 * survives view recreation.
 */
package com.ralvevik.revamp2022.view.ui.live

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.MediaplayerBinding
import com.ralvevik.data.remote.model.LiveUrlResponse
import com.ralvevik.data.repository.LiveRepository
import com.ralvevik.utils.ImaAdPlayer
import com.ralvevik.utils.NMAFMediaPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NMAFPlayerFragment: Hilt_NMAFPlayerFragment(R.layout.mediaplayer) {


    @Inject
    lateinit var repository: LiveRepository

    /**
     * Set to null in onDestroyView because the fragment outlives its view.
     */
    var binding: MediaplayerBinding? = null

    val mediaPlayer = NMAFMediaPlayer()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = MediaplayerBinding.bind(view)

        binding?.apply {

            playButton.setOnClickListener {

                Timber.d("onViewCreated: %s", mediaPlayer.statusType)
                mediaPlayer.play()
            }

            // Both this button and the IMA button load an ad into adContainer.
            stopButton.setOnClickListener {
                loadData()
            }

            imaButton.setOnClickListener {
                loadData()

            }

            pauseButton.setOnClickListener {

                Timber.d("onViewCreated: %s", mediaPlayer.statusType)
                mediaPlayer.pause()
            }

            bookmarkButton.setOnClickListener {
                Timber.d("onViewCreated: %s", 1)
                // Fetches the URL for channel 332 and initializes the player with it.
                loadData2()
            }

            // back button Pressed
            backButton.setOnClickListener {
                // Pops back to the live menu destination and keeps it on the stack, since
                // inclusive is false.
                findNavController().popBackStack(R.id.menu_live, false)
            }

            // live 331
            button331.setOnClickListener {

                // Each channel button opens the live destination and passes its channelId as an
                // argument.
                findNavController().navigate(R.id.menu_live, bundleOf(
                    "channelId" to "live331"
                ))
            }

            button332.setOnClickListener {

                findNavController().navigate(R.id.menu_live, bundleOf(
                    "channelId" to "live332"
                ))
            }

            button332a.setOnClickListener {

                findNavController().navigate(R.id.menu_live, bundleOf(
                    "channelId" to "live332a"
                ))
            }
        }

        Timber.d("onViewCreated: %s", 2)
        // Added on top of the inflated layout to show the title argument, for example
        // "hello==null" when no title is passed.
        val tv = TextView(context)
        tv.text = "hello==${arguments?.getString("title")}"
        (view as ViewGroup).addView(tv)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun loadData() {

        // The !! throws if this runs after onDestroyView, because binding is null then.
        ImaAdPlayer(
            requireActivity(),
            binding?.adContainer!!,
            {
                Timber.e("loadData: ImaAdPlayer=%s", it)
            }).loadAd()
    }

    fun loadData2() {
        lifecycleScope.launch {

            // Launched in the fragment's lifecycleScope, so the result may arrive after the view
            // is gone; createPlayer returns early in that case.
            repository.getLiveURL("332")
                .onSuccess { liveData ->
                    createPlayer(liveData)
                }
                .onFailure { exception ->
                    Timber.e(exception, "loadData: %s", exception.message)
                }
        }
    }

    fun createPlayer(liveData: LiveUrlResponse) {

        // Does nothing when the view is gone, since the player needs adContainer.
        val container = binding?.adContainer ?: return
        // requireActivity throws if the fragment is no longer attached when the result arrives.
        mediaPlayer.initialize(requireActivity(), liveData, container)
    }

}
