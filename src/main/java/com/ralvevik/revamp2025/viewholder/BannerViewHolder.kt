/*
 * Shows an ad banner in a list row by handing the ad to the row's frame layout. bind ignores
 * anything that is not an AdItem and passes no news, bindData can also pass a KNews, and onCleared
 * calls destroy on the frame layout when the row is cleared.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.ViewGroup
import com.ralvolin.newsapp.databinding.BannerLayoutBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.NarwhalViewHolder
import com.obmemex.ralvevik.banner.AdItem
import timber.log.Timber

class BannerViewHolder(
    parent: ViewGroup,
    val viewType: ViewType,
) : NarwhalViewHolder(viewType.getView(parent)) {

    private val binding = BannerLayoutBinding.bind(itemView)

    override fun bind(item: Any?) {
        Timber.d("bind: http==%s", item)
        if (item is AdItem) {
            bindData(item, null)
        }
    }

    fun bindData(adItem: AdItem, news: KNews?) {
        binding.frameLayout.bindData(adItem, news)
    }

    fun onCleared() {
        Timber.v("onCleared: %s", binding.frameLayout)
        binding.frameLayout.destroy()
    }
}
