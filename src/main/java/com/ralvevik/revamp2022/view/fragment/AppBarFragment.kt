/*
 * List screen under a collapsing app bar. It binds the layout in onViewCreated and builds a
 * NewsContentAdapter from the subclass's view model. It then runs the base setup methods, so
 * loading, refresh and the list all use that binding. The view getters read through the binding,
 * which is cleared in onDestroyView, so they return null after teardown. Subclasses call the
 * helpers to set the toolbar title, the header image, the menu and the bottom banner.
 */
package com.ralvevik.revamp2022.view.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentAppbarBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.utils.setPaddingBottom
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.getDp
import com.obmemex.ralvevik.getWidthPixels
import com.obmemex.ralvevik.helpers.ImageLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class AppBarFragment : AbstractListFragment(R.layout.fragment_appbar) {

    private var binding: FragmentAppbarBinding? = null

    override val recyclerView: RecyclerView?
        get() = binding?.recyclerView

    override val swipeRefreshLayout: SmartRefreshLayout?
        get() = binding?.swipeRefreshLayout

    override val progressBar: ProgressBar?
        get() = binding?.progressBar

    /**
     * Recreated on every view creation; reading it before the first onViewCreated throws.
     */
    override lateinit var newsAdapter: NewsContentAdapter

    abstract val viewModel: ViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAppbarBinding.bind(view)
        // Must be assigned before the setup calls below, because each of them reads newsAdapter.
        newsAdapter = NewsContentAdapter(viewModel)

        setupLoadStateListener()
        setupSwipeRefresh()
        setupRecyclerView()
    }

    override fun onDestroyView() {
        // Nulled before super, so the base class's clearAll and any later load-state callbacks see
        // null views.
        binding = null
        super.onDestroyView()
    }

    fun setupActionBar(title: String) {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding?.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = title
            binding?.toolbar?.setNavigationOnClickListener {
                // The toolbar's up arrow acts like the system back action.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        binding?.toolbarLayout?.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setExpandedTitleMarginStart(getDp(15))
            setExpandedTitleMarginBottom(getDp(15))
        }
    }

    fun setCollapsingImage(imageUrl: String, heightRatio: Float = 0.5625f) {
        binding?.draweeView?.apply {
            ImageLoader.with(requireContext())
                .setFailureImage(R.drawable.news_default)
                .load(imageUrl).into(this)

            val lp = layoutParams as CollapsingToolbarLayout.LayoutParams
            // Height follows screen width. With a width of 1080 and the default 16:9 ratio of
            // 0.5625, 1080 × 0.5625 = 607.5, which truncates to 607.
            lp.height = (getWidthPixels() * heightRatio).toInt()
            layoutParams = lp
        }
    }

    fun addMenuProvider(menuRes: Int, callback: (Int) -> Unit) {
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(menuRes, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                callback.invoke(menuItem.itemId)
                // Returning false leaves the item unconsumed, so other menu handlers still receive
                // it after callback runs.
                return false
            }
        }
        // Bound to the view lifecycle, so the menu shows only while the view is resumed and is
        // removed when the view is destroyed; call it only after onViewCreated.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    fun loadBottomBanner(adItem: AdItem, news: KNews? = null) {
        binding?.publisherAdView?.apply {
            this.bindData(adItem, news)
            // Once the banner has its data, the banner view is passed to setPaddingBottom on the
            // refresh layout.
            binding?.swipeRefreshLayout?.setPaddingBottom(this)
        }
    }
}
