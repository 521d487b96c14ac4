/*
 * Frame layout that wraps a swipe-to-refresh RecyclerView fed by a PagingDataAdapter, together
 * with a progress bar, an error view and an ad banner. Assigning the adapter adds a load-state
 * footer whose retry calls the adapter's retry, and it registers a listener. That listener shows
 * the progress bar, nothing or the error view according to the refresh state. Swiping and the
 * error button both call refresh, and removeListener detaches the listener from the current
 * adapter.
 */
package com.ralvevik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.databinding.WidgetRecyclerViewBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.LoaderStateAdapter
import com.obmemex.ralvevik.banner.AdItem

import timber.log.Timber

class StateRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val loaderStateAdapter = LoaderStateAdapter {
        adapter?.retry()
    }
    var adapter: PagingDataAdapter<*, RecyclerView.ViewHolder>? = null
        set(value) {
            // A null value only clears the field; the RecyclerView keeps whatever adapter it had.
            value?.run {
                // The RecyclerView gets the ConcatAdapter returned by withLoadStateFooter, not the
                // paging adapter itself.
                binding.recyclerView.adapter = withLoadStateFooter(loaderStateAdapter)
                addLoadStateListener(loadStateListener)
            }
            field = value
        }
    var enableSwipeRefresh = true
        set(value) {
            field = value
            binding.swipeRefreshLayout.apply {
                isEnabled = value
                // The refresh listener is reinstalled on every assignment, even when disabling.
                setOnRefreshListener {
                    adapter?.refresh()
                }
            }
        }

    var layoutManager: RecyclerView.LayoutManager? = null
        set(value) {
            binding.recyclerView.layoutManager = value
            field = value
        }

    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        Timber.e(" : %s", loadState)
        when (loadState.refresh) {
            is LoadState.Loading -> showStates(binding.progressBar)
            is LoadState.NotLoading -> showStates()
            is LoadState.Error -> showError(loadState)
        }
    }
    /**
     * Inflated with this view as parent and attached to it; the listener lambda above touches
     * binding only when invoked, so declaring it first is fine.
     */
    private val binding = WidgetRecyclerViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must run after binding exists, since the setter uses it; the property initializer alone does
     * not call the setter, so this assignment is what enables swipe refresh and wires its
     * listener.
     */
    init {
        enableSwipeRefresh = true
        binding.errorButton.setOnClickListener { adapter?.refresh() }
    }

    private fun showError(loadState: CombinedLoadStates) {
        // Rows already shown stay visible on a refresh error; the full error view appears only
        // when the adapter is empty, and a null adapter takes the else branch.
        if (adapter?.itemCount == 0) {
            showStates(binding.errorView)
        } else {
            showStates()
        }
    }

    /**
     * With no argument both views are hidden; every call also stops the swipe-refresh spinner.
     */
    private fun showStates(v: View? = null) {
        listOf(binding.progressBar, binding.errorView).forEach { view ->
            view.visibility = if (view == v) View.VISIBLE else View.GONE
        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun loadBanner(adItem: AdItem, news: KNews? = null) {
        binding.publisherAdView.bindData(adItem, news)
    }

    fun removeListener() {
        adapter?.removeLoadStateListener(loadStateListener)
    }
}
