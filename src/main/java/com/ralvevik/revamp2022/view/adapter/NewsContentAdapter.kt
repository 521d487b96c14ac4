/*
 * Pages ListItem rows into view holders that it gets from ViewType.createViewHolder, passing along
 * its view model. It keeps every ArticleViewHolder it creates, so pauseAll and clearAll can reach
 * all of them. The bindPlayerHolder flag, set once by bindHolder, forces position 0 to rebind.
 * transformData rewrites the loaded rows and resubmits them as static paging data.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.revamp2022.view.fragment.AbstractPagingDataAdapter
import com.ralvevik.revamp2022.view.viewholder.ArticleViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class NewsContentAdapter(val viewModel : ViewModel) :
  AbstractPagingDataAdapter<ListItem, RecyclerView.ViewHolder>(ListItem.ItemCallback) {

    // Whether the player holder has been bound; bindHolder() sets it and refreshes the first item.
    @Volatile
    var bindPlayerHolder: Boolean = false

    /**
     * Holders are added on creation and removed only by clearAll, so this list also keeps holders
     * that have been recycled.
     */
    private val viewHolders = mutableListOf<ArticleViewHolder>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewType.createViewHolder(parent, viewType, viewModel).apply {
            when (this) {
                is ArticleViewHolder -> viewHolders.add(this)
            }
        }
    }

    override fun onBindViewHolder(
        holder                  : RecyclerView.ViewHolder,
        position                : Int
    ) {
        Timber.d("notifyLifecycleState/onBindViewHolder, %s", bindPlayerHolder)
        // A null item is a placeholder and is only logged; holders that are not ArticleViewHolder
        // get no bind.
        getItem(position).also { item ->
            if (item != null && holder is ArticleViewHolder) {
                holder.bind(item)
            } else if (item == null) {
                Timber.e("Item at position $position is null. Holder: $holder")
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ArticleViewHolder -> holder.unBind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A placeholder falls back to 0, the view type of the first ViewType entry.
        return getItem(position)?.viewType ?: 0
    }

    override fun pauseAll() {
        viewHolders.forEach { holder ->
            holder.onPause()
        }
    }

    override fun clearAll() {
        viewHolders.forEach { holder ->
            holder.onCleared()
        }
        // Clearing after onCleared keeps pauseAll from reaching holders that were already torn
        // down.
        viewHolders.clear()
    }

    fun bindHolder() {
        if (!bindPlayerHolder) {
            bindPlayerHolder = true
            // Rebinds the first position, and does so only on the first call until resetBinding
            // clears the flag.
            notifyItemChanged(0)
        }
    }

    fun resetBinding(value: Boolean) {
        bindPlayerHolder = value
    }

    fun transformData(
        block: (ListItem) -> ListItem,
        scope: CoroutineScope
    ) {
        // The snapshot's items are only the loaded, non-null rows, and the block runs on them
        // right away on the calling thread.
        snapshot().items.map {
            block(it)
        }.also {
            scope.launch {
                // submitData suspends while the data is in use, so it runs in the scope;
                // PagingData.from yields a fixed list that does no further loading.
                submitData(PagingData.from(it))
            }
        }
    }
}
