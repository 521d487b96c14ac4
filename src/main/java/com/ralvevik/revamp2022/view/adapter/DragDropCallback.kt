/*
 * Operations a row uses to ask its adapter to start a drag, remove an item or swap two positions.
 */
package com.ralvevik.revamp2022.view.adapter

import androidx.recyclerview.widget.RecyclerView

interface DragDropCallback {
    fun startDrag(viewHolder: RecyclerView.ViewHolder)
    fun itemRemoved(position: Int)
    fun swapItems(fromPosition: Int, toPosition: Int)
}
