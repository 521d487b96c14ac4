/*
 * Generic adapter that sizes the list from items and has each holder of type U bind the item at
 * its position.
 */
package com.obmemex.ralvevik.view.newsdetails

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, U : BaseViewHolder<T>>(
    var items: List<T>,
    var onRecyclerItemClickListener: OnRecyclerItemClickListener
) :
    RecyclerView.Adapter<U>() {

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: U, pos: Int) {
        holder.bindData(items[pos])
    }

}
