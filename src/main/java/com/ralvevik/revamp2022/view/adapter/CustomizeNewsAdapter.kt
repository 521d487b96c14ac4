/*
 * Adapter for an editable, reorderable list of NewsTags rows. It keeps its own copy of the list,
 * filled by `submitList`. It also owns an ItemTouchHelper built on `ItemTouch` with itself as the
 * DragDropCallback. Rows call back through that interface to start drags and remove items, and
 * `swapItems` moves rows. `attachToRecyclerView` must be called before dragging can work.
 * `setEditMode` rebinds every row so the drag and delete handles show or hide.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.model.NewsTags

import timber.log.Timber

import java.util.Collections

class CustomizeNewsAdapter : RecyclerView.Adapter<CustomizeNewsViewHolder>(), DragDropCallback {

    private var isEditMode: Boolean = false
    private val currentList = mutableListOf<NewsTags>()
    private val callback = ItemTouch(this)
    private val touchHelper = ItemTouchHelper(callback)

    /**
     * Returns the live backing list, not a copy, so callers see the current order and any change
     * they make bypasses the adapter's notifications.
     */
    fun getList(): MutableList<NewsTags> {
        return currentList
    }

    /**
     * Copies the elements, so later edits to the caller's list do not reach the adapter.
     */
    fun submitList(list: List<NewsTags>) {
        currentList.clear()
        currentList.addAll(list)
        notifyDataSetChanged()
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizeNewsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.setting_item, parent, false)
        return CustomizeNewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomizeNewsViewHolder, position: Int) {
        holder.bindView(currentList[position], isEditMode)
    }

    override fun getItemCount(): Int {
        return currentList.count()
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
        Timber.d("startDrag: jun03=%s", viewHolder)
    }

    /**
     * `position` must be a valid index, or `removeAt` throws.
     */
    override fun itemRemoved(position: Int) {
        currentList.removeAt(position)
        notifyItemRemoved(position)
        Timber.d("itemRemoved: jun03=%s", position)
    }

    override fun swapItems(fromPosition: Int, toPosition: Int) {
        // If either position is past the end, nothing moves and no notification is sent, but the
        // call is still logged.
        if (fromPosition < currentList.size && toPosition < currentList.size) {
            Collections.swap(currentList, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
        Timber.d("swapItems: jun03=%s/%s", fromPosition, toPosition)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        touchHelper.attachToRecyclerView(recyclerView)
    }
}
