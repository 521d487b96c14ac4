/*
 * Binds a paged list of UiModel items to RecyclerView rows, with news items going to
 * NewsViewHolder and ad items going to CellAdHolder. getItemViewType returns a layout resource id
 * for each row, and onCreateViewHolder switches on that id to inflate and build the holder. A
 * load-state listener is registered at construction and removed when the supplied lifecycle is
 * destroyed. It drives the optional swipe-refresh, progress and error views from the refresh
 * state. Those views are assigned from outside after construction, and until then the listener's
 * safe calls skip them.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.viewholder.NewsViewHolder
import com.ralvevik.revamp2022.view.ui.viewholder.newsdetails.CellAdHolder
import com.ralvevik.utils.inflate
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class NewsAdapter(val lifecycle: Lifecycle) :

    PagingDataAdapter<UiModel, RecyclerView.ViewHolder>(diffUtil),
    DefaultLifecycleObserver {

    /**
     * The setter wires the swipe gesture to refresh(), which reloads the paging data from the
     * start. The spinner is cleared later by loadStates, once the refresh stops loading or fails.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
        set(value) {
            value?.setOnRefreshListener {
                Timber.d("-40, : %s", 123)
                refresh()
            }
            field = value
        }
    var progressBar: View? = null
    /**
     * Tapping the error view shows the progress view and hides itself before calling retry(), so
     * the screen reflects the pending retry at once. loadStates then sets the final visibility.
     */
    var errorButton: View? = null
        set(value) {
            value?.setOnClickListener {
                progressBar?.isVisible = true
                errorButton?.isVisible = false
                retry()
            }
            field = value
        }

    /**
     * Kept as a property so that the same function instance added in init can be removed in
     * onDestroy. Only the refresh state is read, so append and prepend loads never change these
     * views.
     */
    private val loadStates: (CombinedLoadStates) -> Unit = {
        when (it.refresh) {
            is LoadState.Loading -> {
                progressBar?.isVisible = true
                errorButton?.isVisible = false
            }
            is LoadState.NotLoading -> {
                swipeRefreshLayout?.isRefreshing = false
                progressBar?.isVisible = false
                errorButton?.isVisible = false
            }
            is LoadState.Error -> {
                swipeRefreshLayout?.isRefreshing = false
                progressBar?.isVisible = false
                errorButton?.isVisible = true
                val error = ((it.refresh) as LoadState.Error).error
                Timber.e(error, "-49 ,  : %s", error.message)
            }
            else -> {
                Timber.d("-75, : loadState=%s", it.refresh)
            }
        }
    }

    init {
        lifecycle.addObserver(this)
        addLoadStateListener(loadStates)
        Timber.d("-30 ,  init : %s", loadStates)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("-28 , onDestroy : %s", 112)
        removeLoadStateListener(loadStates)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val node = getItem(position)
        // News rows hide the rank view and pass snapshot(), the items loaded so far, with hot
        // tagging turned off.
        if (holder is NewsViewHolder && node is UiModel.NewsModel) {
            holder.apply {
                rankView?.apply { visibility = View.GONE }
                bindView(node.news, hotTag = false, list = snapshot())
            }
        } else if (holder is CellAdHolder && node is UiModel.AdModel) {
            // The fistTime flag lives on the model, so an ad is bound only the first time it is
            // shown. Later rebinds of the same model, such as after scrolling back, leave the
            // holder's existing content in place.
            if (node.fistTime) {
                holder.bindView(node)
                node.fistTime = false
            }
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The four ad view types build the same CellAdHolder from the same layout but remain
        // distinct types, so RecyclerView pools their holders separately. Any other view type gets
        // a holder that onBindViewHolder never binds.
        val holder = when (viewType) {
            R.layout.adapter_normal_news -> NewsViewHolder(
                view = parent.inflate(R.layout.adapter_normal_news, parent),
                category = Category.NEWS_LOCAL
            )
            R.layout.adapter_first_adview -> CellAdHolder(
                parent.inflate(R.layout.adapter_cell_ad, parent),
                lifecycle
            )
            R.layout.adapter_second_adview -> CellAdHolder(
                parent.inflate(R.layout.adapter_cell_ad, parent),
                lifecycle
            )
            R.layout.adapter_third_adview -> CellAdHolder(
                parent.inflate(R.layout.adapter_cell_ad, parent),
                lifecycle
            )
            R.layout.adapter_fourth_adview -> CellAdHolder(
                parent.inflate(R.layout.adapter_cell_ad, parent),
                lifecycle
            )
            else -> object : RecyclerView.ViewHolder(
                parent.inflate(R.layout.adapter_caption_item, parent)
            ) {}
        }
        return holder
    }


    /**
     * A null item at a not-yet-loaded placeholder position matches none of the type checks and
     * takes the last branch.
     */
    override fun getItemViewType(position: Int): Int {
        val node = getItem(position)
        return when {
            node is UiModel.NewsModel -> R.layout.adapter_normal_news
            node is UiModel.FirstAdModel -> R.layout.adapter_first_adview
            node is UiModel.SecondAdModel -> R.layout.adapter_second_adview
            node is UiModel.ThirdAdModel -> R.layout.adapter_third_adview
            node is UiModel.FourthAdModel -> R.layout.adapter_fourth_adview
            else -> R.layout.adapter_test_view
        }
    }

    companion object {

        private val diffUtil = object : DiffUtil.ItemCallback<UiModel>() {
            // News items match by newsId and ad items match by description, while a news item and
            // an ad never match.
            override fun areItemsTheSame(
                oldItem: UiModel,
                newItem: UiModel
            ): Boolean {
                return if (oldItem is UiModel.NewsModel) {
                    newItem is UiModel.NewsModel && oldItem.news.newsId == newItem.news.newsId
                } else oldItem is UiModel.AdModel && newItem is UiModel.AdModel && oldItem.description == newItem.description
            }

            // Uses equals, so content changes are detected only as far as UiModel's equals
            // compares them.
            override fun areContentsTheSame(
                oldItem: UiModel,
                newItem: UiModel
            ): Boolean = oldItem == newItem

        }
    }

}
