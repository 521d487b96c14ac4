package com.obmemex.ralvevik.view.newsdetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * [RecyclerView.ViewHolder] with the following adds:
 *
 * - Initialise itemView with a layout resource
 * - A context field
 * - An abstract method to map data to view elements.
 */
abstract class HoloViewHolder<T> : RecyclerView.ViewHolder {

    /**
     * A lazy [Context] instance of [View.getContext] after [itemView] init.
     */
    val context: Context by lazy { itemView.context }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    constructor(@LayoutRes resource: Int, parent: ViewGroup) : super(
        LayoutInflater.from(parent.context).inflate(resource, parent, false)
    )

    /**
     * For a view the caller has already inflated.
     */
    constructor(itemView: View) : super(itemView)
    /**
     * The binding's root becomes itemView.
     */
    constructor(binding: ViewBinding) : super(binding.root)

    /**
     * Override to map [item] data to view content.
     */
    abstract fun bindData(item: T)
}
