/*
 * Shows traffic news items in a swipeable pager that opens at the index the view model reports.
 * The companion start packs the chosen item and the full list into a bundle and launches this
 * fragment inside FragmentContainerActivity. Each page selection asks the adapter for that page's
 * fragment and triggers its analytics call. The callback is registered in onViewCreated and
 * removed in onDestroyView.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentTrafficnewsDetailsBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.TrafficNews
import com.ralvevik.revamp2022.view.adapter.PagerStateAdapter
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.viewmodel.TrafficPagerViewModel
import com.ralvevik.utils.setTitle

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrafficPagerFragment : Hilt_TrafficPagerFragment<FragmentTrafficnewsDetailsBinding>() {

    /**
     * Assigned in onViewCreated before the page callback is registered, so the callback never
     * reads it uninitialized.
     */
    lateinit var newsAdapter: PagerStateAdapter

    private val viewModel: TrafficPagerViewModel by viewModels()


    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            newsAdapter.getFragment(position)?.googleAnalytics()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrafficnewsDetailsBinding {
        return FragmentTrafficnewsDetailsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.back)
        binding.appbarLayout.visibility = View.GONE

        val fragments = viewModel.getTrafficNewsList().map { TrafficNewsFragment2.newInstance(it) }
        newsAdapter = PagerStateAdapter(requireActivity(), viewModel.getTrafficNewsList())
        binding.viewpager2.adapter = newsAdapter
        // Set after the adapter is attached so the pager has items to select; false jumps straight
        // to the page without a scroll animation.
        binding.viewpager2.setCurrentItem(viewModel.getCurrentIndex(), false)
        binding.viewpager2.registerOnPageChangeCallback(callback)
    }

    override fun onDestroyView() {
        // Unregistered before super while the binding is still available.
        binding.viewpager2.unregisterOnPageChangeCallback(callback)
        super.onDestroyView()
    }


    companion object {
        fun start(context: Context?, news: KNews, newsList: List<TrafficNews>) {
            val bundle = Bundle().apply {
                // The cast throws if callers pass a KNews that is not a TrafficNews.
                putParcelable("com.obmemex.ralvevik.NEWS", news as TrafficNews)
                putParcelableArrayList("com.obmemex.ralvevik.NEWSLIST", ArrayList(newsList))
            }
            FragmentContainerActivity.start(context, TrafficPagerFragment::class.java, bundle)
        }
    }

}
