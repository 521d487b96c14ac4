/*
 * Shows a live channel tile from the first entry of a LiveChannel: it loads that entry's image
 * into the drawee view and opens LivePlayerActivity for its channel when the row is tapped.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.View
import android.view.ViewGroup
import com.ralvolin.newsapp.databinding.AdapterLiveChannelBinding
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2025.player.LivePlayerActivity
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.load
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.LiveChannel

class LiveChannelViewHolder(
  parent: ViewGroup,
  val viewType: ViewType
) : NarwhalViewHolder(viewType.getView(parent)) {
  val binding = AdapterLiveChannelBinding.bind(itemView)
  override fun bind(item: Any?) {
    if (item is LiveChannel) {
      bindData(item)
    }
  }

  fun bindData(data:LiveChannel){
    // With no entries the row is left untouched, so a recycled row keeps its earlier visibility,
    // image and click target.
    val item = data.item.firstOrNull()?:return
    val liveImageUrl = item.imageUrl
    val channelId = item.channel
    binding.constraintLayout.visibility=View.VISIBLE
    binding.simpleDraweeView.load(liveImageUrl)
    itemView.setOnClickListener {
      LivePlayerActivity.start(viewContext, channelId)
    }
  }
}
