/*
 * Adds a RecyclerView extension that runs `block` on every scroll callback while the last fully
 * visible item is within three positions of the end. This makes it usable for loading more items,
 * but `block` can run several times while the list stays near its end.
 */
package com.obmemex.ralvevik.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

fun RecyclerView.addOnScrollEndListener(block: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            layoutManager.let {
                // `GridLayoutManager` also passes this check as a subclass. Other layout managers
                // never trigger `block`.
                if (it is LinearLayoutManager) {
                    val first = it.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = it.itemCount
                    // With 20 items, a last fully visible position of 18 gives 2 and fires, while
                    // 17 gives 3 and does not. If no item is fully visible, the position is -1, so
                    // an empty list gives 1 and fires.
                    if (totalItemCount - first < 3) {
                        Timber.v("onScrolled : first=%s, totalItemCount=%s", first, totalItemCount)
                        block.invoke()
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

    })
}
