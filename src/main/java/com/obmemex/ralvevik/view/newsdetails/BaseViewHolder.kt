/*
 * Inflates the given layout into parent without attaching it, and sends every click on the row to
 * the listener with the holder's adapter position.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(
    parent: ViewGroup, @LayoutRes itemLayoutId: Int, var onRecyclerItemClickListener: OnRecyclerItemClickListener
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false))
    , View.OnClickListener{

    init {
        itemView.setOnClickListener(this);
    }
    abstract fun bindData(data: T)

    override fun onClick(v: View?) {
        // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder has left the adapter
        // before the click is handled.
        onRecyclerItemClickListener.onItemClicked(v, adapterPosition);
    }

}
