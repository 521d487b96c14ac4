/*
 * Adds PagingDataAdapter extensions that turn the paging refresh state into a small UI state and
 * drive a screen's views from it. observeLoadState collects loadStateFlow while the owner is at
 * least in the given lifecycle state and maps refresh to LoadStateUi. setupPaging looks up views
 * by id, attaches the adapter with a footer, hooks pull-to-refresh and retry actions, then feeds
 * observeLoadState to toggle visibility and stop refresh indicators.
 */
package com.ralvevik.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.adapter.LoaderStateAdapter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

fun PagingDataAdapter<*, *>.observeLoadState(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    onStateChange: (LoadStateUi) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the owner falls below lifecycleState and
        // restarts it on return, so callbacks do not run while the screen is stopped.
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // Repeated equal CombinedLoadStates are skipped, and collectLatest drops an unfinished
            // callback when a newer state arrives.
            loadStateFlow.distinctUntilChanged().collectLatest { states ->
                val refresh = states.refresh
                // Only the refresh state is read, so append and prepend failures are left to the
                // footer; empty means refresh finished with itemCount 0.
                onStateChange(
                    LoadStateUi(
                        isLoading = refresh is LoadState.Loading,
                        isError = refresh is LoadState.Error,
                        errorMessage = (refresh as? LoadState.Error)?.error?.message,
                        isEmpty = refresh is LoadState.NotLoading && itemCount == 0
                    )
                )
            }
        }
    }
}

/**
 * Wires the optional views found in [view] to this adapter: list with load-state footer,
 * pull-to-refresh, retry button and load-state driven visibility.
 */
fun PagingDataAdapter<*, *>.setupPaging(
    lifecycleOwner: LifecycleOwner,
    view: View,
) {
    // Every view is used through a safe call, so a layout may leave out any of these ids.
    val posterImage = view.findViewById<ImageView>(R.id.posterImage)
    val progressBar = view.findViewById<View>(R.id.progressBar)
    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    val errorText = view.findViewById<TextView?>(R.id.errorText)
    val retryButton = view.findViewById<View?>(R.id.retryButton)
    val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)
    val smartRefreshLayout = view.findViewById<SmartRefreshLayout?>(R.id.smartRefreshLayout)

    val loaderAdapter = LoaderStateAdapter { retry() }

    posterImage?.setImageResource(R.drawable.news_default)

    recyclerView?.apply {
        layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        // withLoadStateFooter returns a ConcatAdapter, so the RecyclerView holds that wrapper
        // rather than this adapter.
        adapter = this@setupPaging.withLoadStateFooter(loaderAdapter)
    }

    smartRefreshLayout?.apply {
        setRefreshHeader(MaterialHeader(view.context))
        setOnRefreshListener { this@setupPaging.refresh() }
    }

    swipeRefreshLayout?.setOnRefreshListener {
        refresh()
    }

    // The error views are hidden and the progress bar shown at once, then retry runs after 1200 ms
    // in lifecycleScope, which drops it if the owner is destroyed.
    retryButton?.setOnClickListener {
        it.visibility = View.GONE
        errorText?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        lifecycleOwner.lifecycleScope.launch {
            delay(1200)
            retry()
        }
    }

    observeLoadState(lifecycleOwner) { state ->
        progressBar?.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // The list is visible only after a refresh that succeeded with items.
        recyclerView?.visibility = if (!state.isLoading && !state.isError && !state.isEmpty) View.VISIBLE else View.GONE

        errorText?.visibility = if (state.isError || state.isEmpty) View.VISIBLE else View.GONE
        posterImage?.visibility = if (state.isError || state.isEmpty) View.VISIBLE else View.GONE
        retryButton?.visibility = if (state.isError) View.VISIBLE else View.GONE

        // Both refresh indicators stop once loading ends, on success or error alike.
        if (!state.isLoading) {
            swipeRefreshLayout?.isRefreshing = false
            smartRefreshLayout?.finishRefresh()
        }

        errorText?.text = state.errorMessage
        // An error shows its exception message and an empty list shows R.string.empty_message.
        if (state.isError) {
            errorText?.text = state.errorMessage
        } else if (state.isEmpty) {
            errorText?.setText(R.string.empty_message)
        }
    }
}
