/*
 * Shows a list of weather warnings on a full-screen page with its own toolbar. The companion start
 * function puts a location and a warning list into arguments and opens them in
 * FragmentContainerActivity. Once the view exists, the warnings from the view model become text
 * list items in a vertical RecyclerView. An analytics call is made on every resume.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.FragmentWeatherExplainBinding
import com.ralvevik.revamp2022.model.Warnings
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel
import com.ralvevik.utils.setSupportActionBar
import com.obmemex.ralvevik.model.traffic.Location
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class WeatherExplainFragment : Hilt_WeatherExplainFragment() {

    companion object {
        /**
         * Builds the argument bundle under two fixed string keys and hands it, with this
         * fragment's class, to the container activity.
         */
        fun start(context: Context, location: Location, list: List<Warnings>) {
            val args = bundleOf(
                "com.obmemex.ralvevik.DISTRICT" to location,
                "com.obmemex.ralvevik.NEWSLIST" to list
            )
            FragmentContainerActivity.start(context, WeatherExplainFragment::class.java, args)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWeatherExplainBinding.inflate(inflater, container, false)

    private val viewModel: WeatherExplainViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? FragmentContainerActivity)?.configureToolbar { toolbar, _ ->
            toolbar.isVisible = false
        }
        setSupportActionBar(binding.toolbar) {
            this?.title = "天氣提示"
            this?.setDisplayHomeAsUpEnabled(true)
        }
        // The navigation icon closes the whole host activity instead of going back within it.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        val listAdapter = NewsListAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = listAdapter
        }
        // Maps each warning to a text item titled with its name, then passes the warning itself to
        // add with 1, so the adapter gets both.
        listAdapter.submitList(viewModel.warnings.map { t ->
            val item = ListItem.Text(ViewType.WeatherExplain, t.name)
            item.add(1, t)
            item
        })
        Timber.e("onViewCreated: %s", viewModel.district)
        Timber.d("onViewCreated: %s", viewModel.warnings)
    }

    override fun onResume() {
        super.onResume()
        // Runs again each time the screen returns to the foreground, not just on first display.
        viewModel.googleAnalytics()
    }

}
