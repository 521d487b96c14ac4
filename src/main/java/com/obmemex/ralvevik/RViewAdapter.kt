/*
 * Base RecyclerView adapter that keeps items in memory and passes each position's item to its
 * holder.
 */
package com.obmemex.ralvevik

import androidx.recyclerview.widget.RecyclerView

abstract class RViewAdapter<T, K : RViewHolder<T>> :
    RecyclerView.Adapter<K>() {


    val list = mutableListOf<T>()

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: K, position: Int) {
        holder.bindData(list[position])
    }

    fun setList(list: List<T>) {
        this.list.clear()
        this.list.addAll(list)
        // Redraws every row, with no per-item animations.
        this.notifyDataSetChanged()
    }
}
