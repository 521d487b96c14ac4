/*
 * Runs the notification centre screen: it binds the layout, puts the paging adapter on the
 * RecyclerView, and turns swipe-to-refresh into adapter.refresh(). The binding exists only between
 * onViewCreated and onDestroyView, but the adapter and its load-state listener belong to the
 * fragment. The listener reads the binding, so it is added in setupObserve and removed in
 * onDestroyView before the binding is cleared. Opening the view also sets the activity-scoped
 * notifyData to 0, and each resume sends screen-tracking events.
 */
package com.ralvevik.revamp2022.view.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentNotifyCenterBinding
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.viewmodel.NotifyCentreViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class NotifyCentreFragment : Hilt_NotifyCentreFragment(R.layout.fragment_notify_center) {
    private var _binding: FragmentNotifyCenterBinding? = null
    /**
     * Throws a NullPointerException if used outside the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, unlike mainModel, which is shared with the host activity.
     */
    internal val viewModel: NotifyCentreViewModel by lazy {
        ViewModelProvider(this)[NotifyCentreViewModel::class.java]
    }
    private val mainModel: MainViewModel by activityViewModels()

    /**
     * Built lazily on first use in onViewCreated, when the fragment is attached. It is then kept
     * across view recreations.
     */
    internal val adapter: NotifyCentreAdapter by lazy {
        NotifyCentreAdapter(this)
    }

    override fun onResume() {
        super.onResume()
        TrackerHelper.sendView("PushCentre")
        GoogleTracker.send("push_centre")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNotifyCenterBinding.bind(view)

        setSupportActionBar(binding.toolbar) {
            it?.setTitle(R.string.tab_notification)
        }

        binding.recyclerView.adapter = this.adapter
        binding.swipeLayout.setOnRefreshListener {
            adapter.refresh()
        }

        setupObserve()

        findNavController()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        setSupportActionBar(null)
        // Has to run before _binding is set to null, because a later load-state callback would
        // dereference the cleared binding.
        adapter.removeLoadStateListener(loadStateListener)
        adapter
        // Detaching lets the destroyed RecyclerView go, even though the fragment-held adapter
        // lives on.
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun setupObserve() {
        adapter.addLoadStateListener(loadStateListener)

        // Collection is tied to the view lifecycle and stops in onDestroyView. collectLatest
        // cancels a submitData still running once newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.liveData.collectLatest {
                // Each emitted PagingData goes through insertSeparators before it is submitted.
                val pagingData = viewModel.insertSeparators(it)
                adapter.submitData(pagingData)
            }
        }

        // Resets the shared activity value to 0 each time this view is created.
        mainModel.notifyData.value = 0
    }

    /**
     * Only the refresh state drives the spinner, so append loads do not show it. An error stops
     * the spinner.
     */
    private val loadStateListener = { loadStates: CombinedLoadStates ->
        when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> {
                Timber.e("-66, LoadState.Loading: %s", 11)
                // Also fires for the initial load, so the spinner shows without a swipe.
                binding.swipeLayout.isRefreshing = true
            }
            is LoadState.NotLoading -> {
                binding.swipeLayout.isRefreshing = false
            }
            is LoadState.Error -> {
                Timber.e(refresh.error, "-56, onViewCreated: %s", 1)
                binding.swipeLayout.isRefreshing = false
            }
            else -> {}
        }
    }
}
