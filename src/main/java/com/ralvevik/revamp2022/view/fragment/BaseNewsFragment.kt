/*
 * Base fragment for paged news screens. On view creation it binds the news layout, builds the
 * content adapter from the subclass's view model and connects paging to the view lifecycle. The
 * binding exists only between onViewCreated and onDestroyView, so banner loading does nothing
 * outside that window.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentNews2025Binding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.utils.setupPaging
import com.ralvevik.widget.PublisherAdView
import com.obmemex.ralvevik.banner.AdItem
import timber.log.Timber

abstract class BaseNewsFragment : Fragment(R.layout.fragment_news2025) {
    /**
     * Set to null when the view is destroyed so the fragment keeps no reference to a dead view
     * hierarchy.
     */
    var binding: FragmentNews2025Binding? = null
    lateinit var newsAdapter: NewsContentAdapter

    abstract val viewModel: ViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNews2025Binding.bind(view)
        newsAdapter = NewsContentAdapter(viewModel)
        // The unchecked cast gives setupPaging the generic PagingDataAdapter type it is called on.
        @Suppress("UNCHECKED_CAST")
        (newsAdapter as PagingDataAdapter<ListItem, RecyclerView.ViewHolder>).setupPaging(viewLifecycleOwner, view)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun loadBottomBanner(adItem: AdItem, news: KNews? = null) {
        Timber.d("loadBottomBanner: adItem=%s", adItem)
        val publisherAdView: PublisherAdView? = binding?.publisherAdView
        publisherAdView?.bindData(adItem, news)
    }

    open fun googleAnalytics() {}
}
