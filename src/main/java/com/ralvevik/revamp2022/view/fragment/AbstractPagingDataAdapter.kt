/*
 * Paging adapter base that adds pauseAll and clearAll, which AbstractListFragment calls from
 * onPause and onDestroyView.
 */
package com.ralvevik.revamp2022.view.fragment

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractPagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, VH>(diffCallback) {

    abstract fun pauseAll()
    abstract fun clearAll()
}
