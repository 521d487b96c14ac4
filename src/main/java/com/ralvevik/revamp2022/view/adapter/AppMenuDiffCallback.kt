package com.ralvevik.revamp2022.view.adapter

import androidx.recyclerview.widget.DiffUtil
import com.ralvevik.data.remote.model.AppMenu

/**
 * A menu is the same page when its id matches; AppMenu.equals (id and title) decides whether the
 * page changed.
 */
class AppMenuDiffCallback(
    private val oldList: List<AppMenu>,
    private val newList: List<AppMenu>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
