/*
 * Shows a dialog screen with a back toolbar, a vertical list of paged news content from
 * WeatherTrafficViewModel, and a traffic banner at the bottom. In onViewCreated the adapter is
 * created and attached, and the view model's paging flow is streamed into it. Each district or
 * location update forces a full reload of that list. The lateinit adapter is only assigned in
 * onViewCreated, and onDestroyView depends on that having run. An analytics call is made on every
 * resume.
 */
package com.ralvevik.revamp2022.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.KoalaToolbarBinding
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.revamp2022.viewmodel.WeatherTrafficViewModel
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.banner.AdItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class WeatherTrafficFragment : Hilt_WeatherTrafficFragment<KoalaToolbarBinding>() {
  lateinit var newsAdapter: NewsContentAdapter

  private val viewModel: WeatherTrafficViewModel by viewModels()
  private val mainViewModel: MainViewModel by activityViewModels()

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
    KoalaToolbarBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The block's receiver may be null, so the title and up arrow are set with safe calls, while
    // the navigation click dismisses the dialog either way.
    setSupportActionBar(binding.toolbar) {
      this?.setDisplayHomeAsUpEnabled(true)
      this?.setTitle(R.string.back)
      binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    newsAdapter = NewsContentAdapter(viewModel)
    binding.stateRecyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      adapter = newsAdapter
    }
    viewModel.districtData.observe(viewLifecycleOwner) {
      Timber.e("onViewCreated: %s", it.locality)
      // refresh() makes the paging adapter reload from the first page, so the list follows the
      // newly chosen district.
      newsAdapter.refresh()
    }
    viewModel.locationData.observe(viewLifecycleOwner) {
      Timber.e("onViewCreated: %s", it)
      newsAdapter.refresh()
    }
    lifecycleScope.launch {
      // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so only
      // the latest stream fills the adapter.
      viewModel.pagingData.collectLatest {
        newsAdapter.submitData(it)
      }
    }
    binding.stateRecyclerView.loadBanner(AdItem.TRAFFIC_BOTTOM)
  }

  override fun onResume() {
    super.onResume()

    viewModel.googleAnalytics()
  }

  override fun onDestroyView() {
    // Accessing the lateinit adapter throws if onViewCreated never assigned it.
    newsAdapter.clearAll()
    super.onDestroyView()
  }

  companion object {
    fun show(fragmentManager: FragmentManager) {
      // Each call creates a new instance and commits its own transaction, so repeated calls stack
      // several dialogs under the same tag.
      WeatherTrafficFragment().show(fragmentManager.beginTransaction(), "dialog")
    }
  }
}
