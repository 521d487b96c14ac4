/*
 * Base view holder built on a view binding's root; subclasses fill the views in bindData.
 */
package com.obmemex.ralvevik

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class RViewHolder<T>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bindData(item: T)

}
