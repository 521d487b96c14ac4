/*
 * Pairs each watch display mode with its item layout and with the factory that wraps an inflated
 * view in the matching WatchAdapter holder.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.View

import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.viewholder.WatchImageViewHolder
import com.ralvevik.revamp2022.view.viewholder.WatchVideoViewHolder

enum class WatchType(val layout: Int, val createViewHolder: (View)-> WatchAdapter.ViewHolder) {
    Images(R.layout.adapter_watch_news,{WatchImageViewHolder(it)}),
    Video(R.layout.adapter_player_view,{WatchVideoViewHolder(it)})
}
