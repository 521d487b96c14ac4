/*
 * Base list fragment that ties a paging adapter to a refresh layout, a progress bar and a
 * RecyclerView, driven by the adapter's refresh load state. Subclasses supply the three nullable
 * views and the adapter, then call the three setup methods once the views exist. Because the views
 * are nullable, load-state callbacks that arrive after the view is torn down change nothing.
 * Lifecycle hooks pause the adapter in onPause and clear it in onDestroyView.
 */
package com.ralvevik.revamp2022.view.fragment

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.LoaderStateAdapter
import com.ralvevik.utils.showError
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import timber.log.Timber

abstract class AbstractListFragment(
    contentLayoutId: Int,
) : Fragment(contentLayoutId) {

    abstract val swipeRefreshLayout: SmartRefreshLayout?
    abstract val recyclerView: RecyclerView?
    abstract val progressBar: ProgressBar?

    abstract val newsAdapter: AbstractPagingDataAdapter<ListItem, RecyclerView.ViewHolder>

    /**
     * Empty hook that subclasses may override; the base class never calls it.
     */
    open fun googleAnalytics() {}

    fun setupLoadStateListener() {
        newsAdapter.addLoadStateListener { loadStates ->
            Timber.v("setupLoadStateListener: loadState=%s", loadStates)
            // Only the refresh state is handled here; append loading and append errors show in the
            // footer attached in setupRecyclerView.
            when (loadStates.refresh) {
                is LoadState.Loading -> {
                    // A pull-to-refresh already shows its own indicator
                    if (swipeRefreshLayout != null && swipeRefreshLayout!!.isRefreshing) return@addLoadStateListener
                    progressBar?.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    // The when subject is a property read, so it is cast again to reach the error.
                    val error = loadStates.refresh as LoadState.Error
                    context?.showError(error.error)
                    // Both the pull-to-refresh indicator and the progress bar are cleared on error
                    // as well as on success, so neither spinner keeps running.
                    swipeRefreshLayout?.finishRefresh()
                    progressBar?.visibility = View.GONE
                    Timber.e(error.error, "setupLoadStateListener, %s", error.error.message)
                }
                is LoadState.NotLoading -> {
                    swipeRefreshLayout?.finishRefresh()
                    progressBar?.visibility = View.GONE
                }
            }
        }
    }

    fun setupSwipeRefresh() {
        swipeRefreshLayout?.setRefreshHeader(MaterialHeader(requireContext()))
        swipeRefreshLayout?.setOnRefreshListener {
            newsAdapter.refresh()
        }
    }

    fun setupRecyclerView() {
        // The footer's retry re-issues the failed load through the paging adapter.
        val footerAdapter = LoaderStateAdapter {
            newsAdapter.retry()
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The list gets the combined adapter returned by withLoadStateFooter, not newsAdapter
            // itself.
            adapter = newsAdapter.withLoadStateFooter(
                footerAdapter,
            )
            visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        newsAdapter.pauseAll()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(); in AppBarFragment the binding is already null by this
        // point.
        newsAdapter.clearAll()
        super.onDestroyView()
    }
}
