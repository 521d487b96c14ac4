/*
 * View holder over BaseViewHolder with load, window attach and detach, and recycle hooks whose
 * bodies perform no work.
 */
package com.obmemex.ralvevik.viewholder.widget

import android.view.View

import com.obmemex.ralvevik.base.BaseViewHolder

class LiveWidgetViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun load(any: Any, autoPlay: Boolean) {

    }

    fun onViewAttachedToWindow() {
    }

    fun onViewDetachedFromWindow() {
    }

    override fun onViewRecycled() {
    }
}
