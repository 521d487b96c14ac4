/*
 * Shows NewsTags rows in a RecyclerView, inflating each row from the layout id carried by its
 * item. Tapping a row or its switch toggles that tag. On every click the tag objects are changed
 * in place. The names of the checked tags are published through changed both after each submitted
 * list and after each toggle.
 */
package com.ralvevik.revamp2022.view.adapter

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.model.NewsTags

import javax.inject.Inject

class NewsTagsAdapter @Inject constructor(
    val sharePref: SharedPreferences
) : ListAdapter<NewsTags, NewsTagsViewHolder>(diffUtil) {
    companion object {
        /**
         * Two rows are the same item only when both tagId and viewType match, so a tag that
         * changes layout is treated as a removal plus an insertion.
         */
        val diffUtil = object : DiffUtil.ItemCallback<NewsTags>() {
            override fun areItemsTheSame(oldItem: NewsTags, newItem: NewsTags): Boolean {
                return oldItem.tagId == newItem.tagId && oldItem.viewType == newItem.viewType
            }

            override fun areContentsTheSame(oldItem: NewsTags, newItem: NewsTags): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Holds null until the first list is committed.
     */
    private val _changed = MutableLiveData<List<String>>(null)
    val changed: LiveData<List<String>> = _changed


    override fun onCurrentListChanged(
        previousList: MutableList<NewsTags>,
        currentList: MutableList<NewsTags>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs after each submitList commit and keeps list order. For example, A checked, B
        // unchecked and C checked publishes [A, C].
        _changed.value = currentList.filter { it.checked }.map { it.tagName }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NewsTagsViewHolder {
        // The view type is the layout resource id
        return NewsTagsViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        )
    }

    override fun onBindViewHolder(holder: NewsTagsViewHolder, position: Int) {

        val item = getItem(position)
        holder.textView?.text = item.tagName
        holder.setChecked(item.checked)

        holder.draweeView?.run {
            ImageLoader.with(holder.itemView.context).load(item.imageUrl).into(this)
        }
        holder.switchCompat?.setOnClickListener {
            itemClick(holder, item)
        }
        // Listeners are set again on every bind and capture the current item, so a recycled holder
        // never toggles the item it showed before.
        holder.itemView.setOnClickListener { itemClick(holder, item) }
    }

    override fun getItemViewType(position: Int): Int {
        // This value goes straight to inflate, so each item's viewType must be a layout resource
        // id.
        return getItem(position).viewType
    }

    /**
     * Flips the flag on the object held in currentList rather than submitting a new list, so
     * DiffUtil sees no change. The holder is updated by hand, and the checked names are rebuilt
     * from currentList.
     */
    private fun itemClick(holder: NewsTagsViewHolder, item: NewsTags) {
        item.checked = !item.checked
        holder.setChecked(item.checked)
        _changed.value = currentList.filter { it.checked }.map { it.tagName }

    }
}
