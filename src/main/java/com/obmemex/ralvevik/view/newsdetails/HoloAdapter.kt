/*
 * Holds an ordered list of (view type, value) pairs. The type drives getItemViewType, and so which
 * holder a subclass creates, and the value is handed to that holder's bindData. addItem, clearItem
 * and changes made through the returned list send no change notification.
 */
package com.obmemex.ralvevik.view.newsdetails

import androidx.recyclerview.widget.RecyclerView

abstract class HoloAdapter<T, K : HoloViewHolder<T>> : RecyclerView.Adapter<K>() {
    private val mutableList = mutableListOf<Pair<Int, T>>()

    fun addItem(type: Int, value: T) {
        mutableList.add(type to value)
    }

    fun clearItem() {
        mutableList.clear()
    }

    fun getItems(): MutableList<Pair<Int, T>> {
        return mutableList
    }

    fun getItem(position: Int): Pair<Int, T> {
        return mutableList[position]
    }

    fun setItem(type: Int, value: T) {
        // Replaces the first pair with the given type and keeps its index. If no pair has that
        // type, nothing is added or changed.
        mutableList.find { it.first == type }?.let { pair ->
            val index = mutableList.indexOf(pair)
            mutableList[index] = type to value
            if (value != "") {
                notifyItemChanged(index)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).first
    }

    override fun getItemCount() = mutableList.size

    override fun onBindViewHolder(holder: K, position: Int) {
        holder.bindData(mutableList[position].second)
    }



}
