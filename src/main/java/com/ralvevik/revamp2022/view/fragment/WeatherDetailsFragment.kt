/*
 * Shows a weather detail screen: a toolbar, a background and weather image driven by the view
 * model's live data, and a vertical news list fed by its paging stream. onViewCreated sets up the
 * toolbar, adapter, paging collection and image observer, and only then calls setupView, which
 * attaches that adapter to the list. Each resume sends an analytics call through the view model.
 */
package com.ralvevik.revamp2022.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.databinding.FragmentWeatherExplainBinding
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel
import com.ralvevik.utils.setSupportActionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class WeatherDetailsFragment : Hilt_WeatherDetailsFragment<FragmentWeatherExplainBinding>(){

    private val viewModel: WeatherDetailsViewModel by viewModels()

    lateinit var newsAdapter: NewsContentAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWeatherExplainBinding = FragmentWeatherExplainBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar) {
            this?.title = "詳細天氣消息"
            this?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener {
                // The up arrow finishes the whole hosting activity rather than popping a fragment
                // back stack.
                requireActivity().finish()
            }
        }

        // Must be assigned before setupView runs, since reading the lateinit adapter earlier
        // throws.
        newsAdapter = NewsContentAdapter(viewModel)
        lifecycleScope.launch {
            // collectLatest cancels a still-running submitData when a newer paging stream arrives.
            viewModel.pagingData.collectLatest {
                newsAdapter.submitData(it)
            }
        }

        viewModel.liveData.observe(viewLifecycleOwner) {
            Timber.d("onViewCreated, %s", it)
            // This image shows through the app bar, toolbar, linear layout and list, which
            // setupView makes transparent.
            binding.constraintLayout.setBackgroundResource(it.backgroundImage)
            binding.imageView.setBackgroundResource(it.weatherImage)
        }

        setupView()
    }

    fun setupView() {
        // A null outline provider removes the app bar's shadow so it sits flat over the
        // background.
        binding.appbarLayout.outlineProvider = null
        for (view in listOf<ViewGroup>(
            binding.appbarLayout,
            binding.toolbar,
            binding.linearLayout,
            binding.recyclerView
        )) {
            view.setBackgroundColor(Color.TRANSPARENT)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = newsAdapter
    }

    override fun onResume() {
        super.onResume()
        viewModel.googleAnalytics()
    }
}
