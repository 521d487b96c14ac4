/*
 * Gives a screen default wiring for a paged list. setupPagingDataAdapter attaches the adapter to
 * the recycler view, connects swipe-to-refresh to refresh, and sends each refresh load state to
 * handleLoadState, which shows or hides the progress bar, the refresh indicator and the error
 * button. Implementers only supply getView. Each view property looks up its id in that view again
 * on every access and yields null when the view or the id is absent, so those updates are then
 * skipped without error.
 */
package com.ralvevik.revamp2022.view.ui

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvolin.newsapp.R
import timber.log.Timber

interface LoadStateHandler {
    fun getView(): View?

    val recyclerView: RecyclerView?
        get() = getView()?.findViewById(R.id.recyclerView)

    val progressBar: View?
        get() = getView()?.findViewById(R.id.progressBar)

    val errorButton: View?
        get() = getView()?.findViewById(R.id.errorButton)

    val swipeRefreshLayout: SwipeRefreshLayout?
        get() = getView()?.findViewById(R.id.swipeRefreshLayout)

    fun setupPagingDataAdapter(adapter: PagingDataAdapter<*, *>) {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        swipeRefreshLayout?.setOnRefreshListener {
            adapter.refresh()
        }

        // Only the refresh state drives the UI; append and prepend states are ignored here.
        adapter.addLoadStateListener { loadState ->
            handleLoadState(loadState.refresh) {
                adapter.retry()
            }
        }
    }

    fun handleLoadState(
        state: LoadState,
        block: () -> Unit,
    ) {
        Timber.v("handleLoadState : %s", progressBar)
        Timber.v("handleLoadState : %s", errorButton)
        Timber.v("handleLoadState : %s", state)

        when (state) {
            is LoadState.Loading -> {
                progressBar?.isVisible = true
                errorButton?.isGone = true
            }

            is LoadState.NotLoading -> {
                progressBar?.isGone = true
                swipeRefreshLayout?.isRefreshing = false
                errorButton?.isGone = true
            }

            is LoadState.Error -> {
                progressBar?.isGone = true
                swipeRefreshLayout?.isRefreshing = false
                errorButton?.isVisible = true
            }

            else -> {
                progressBar?.isGone = true
                swipeRefreshLayout?.isRefreshing = false
            }
        }

        // This listener is set again on every state change and replaces the previous one. A tap
        // shows the progress bar and hides the button before running block, which
        // setupPagingDataAdapter supplies as adapter.retry.
        errorButton?.setOnClickListener {
            progressBar?.isVisible = true
            errorButton?.isGone = true
            block()
        }
    }
}
