/*
 * Keeps a mutable list behind a RecyclerView adapter, and subclasses create and bind the holders.
 */
package com.obmemex.ralvevik.view.newsdetails

import androidx.recyclerview.widget.RecyclerView

abstract class SimpleAdapter<T, U : RecyclerView.ViewHolder> : RecyclerView.Adapter<U>() {
    val mutableList = mutableListOf<T>()

    /**
     * With flat set to true the list is replaced, and otherwise the new items are appended. Either
     * way the whole list is redrawn, while add, addAll and clearItem do not notify.
     */
    fun setList(list: List<T>, flat: Boolean = false) {
        if (flat) {
            mutableList.clear()
        }
        mutableList.addAll(list)
        notifyDataSetChanged()
    }

    fun add(index: Int, item: T) {
        mutableList.add(index, item)
    }

    fun addAll(items: List<T>) {
        mutableList.addAll(items)
    }

    open fun clearItem() {
        mutableList.clear()
    }

    /**
     * Returns null for a position out of range instead of throwing.
     */
    fun getItem(position: Int): T? = mutableList.getOrNull(position)

    fun getItemList(): List<T> {
        return mutableList
    }

    override fun getItemCount() = mutableList.size

}
