/*
 * Binds one related-news row from a Pair of a position and the whole related list. Passing the
 * full list lets a tap record which slot was chosen and open the details screen with every related
 * news ID. The read state, date and optional poster come from the selected item.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.view.View
import com.ralvolin.newsapp.databinding.AdapterRelatedNewsBinding
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.core.News
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity

class NCRelateNewsViewHolder(val binding: AdapterRelatedNewsBinding) : NewsViewHolder(
    binding
) {
    override fun bindData(item: Any?) {
        // Any other item, or a pair whose parts have other types, leaves the row unchanged.
        if (item is Pair<*, *>) {
            val index = item.first
            val newslist = item.second
            if (index is Int && newslist is List<*>) {
                // Elements that are not News are dropped, so index is applied to this filtered
                // list.
                val list = mutableListOf<News>()
                newslist.forEach {
                    if (it is News) {
                        list.add(it)
                    }
                }
                bindView(index, list)
            }
        }
    }

    private fun bindView(index: Int, newslist: List<News>) {
        // The index must lie within the filtered list.
        val item = newslist[index]
        val ids = newslist.map { it.newsId }
        binding.newsTitle.run {
            text = item.title
            // Marks the title checked when Settings reports this news as read.
            isChecked = Settings.getInstance().isNewsRead(item.newsId)
        }
        binding.newsDate.run {
            text = item.diffString
            visibility = View.VISIBLE
        }
        if (null == item.poster) {
            binding.newsPoster.visibility = View.GONE
        } else {
            binding.newsPoster.visibility = View.VISIBLE
            ImageLoader.with(context).load(item.poster)
                .into(binding.newsPoster)
        }
        binding.root.setOnClickListener {
            // Slots are 1-based: index 0 is sent as "Slot1".
            val name = "Slot${index + 1}"
            TrackerHelper.sendEvent(
                "ui_action",
                "RelatedNews", name
            )
            // The IDs of all related items are passed along with the tapped one.
            NewsDetailsActivity.start(
                context,
                item.newsId,
                ids,
                item.category,
                Reference.RELATED
            )
        }
    }

}
