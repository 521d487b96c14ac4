/*
 * Shows a KRalveVik news item's images as a horizontal strip of photo cards. Each KImage in the
 * item's data becomes a PhotoCard list item, and a new NewsListAdapter is built for them on every
 * bind. The holder records the first visible position while the user scrolls and restores it on
 * the next bind, so a rebound row reopens where the strip was left.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.NewsContentGalleryBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.viewContext
import timber.log.Timber

class ArticleGalleryViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = NewsContentGalleryBinding.bind(itemView)
    /**
     * Adapter position of the first visible image in the horizontal strip, taken from
     * findFirstVisibleItemPosition on every scroll.
     */
    var savedScrollPosition = 0

    override fun bind(item: ListItem) {
        if (item !is ListItem.News) return

        if (item.news is KRalveVik) {
            val news = item.news
            Timber.e("bind: %s", savedScrollPosition)

            // Data that is null, not a List, or holds no KImage elements gives an empty strip
            // rather than an error.
            val data = (item.data as? List<*>)?.filterIsInstance<KImage>() ?: emptyList()
            val imageList = data.map { ListItem.News(ViewType.PhotoCard, news, it) }

            val adapter = NewsListAdapter().apply {
                submitList(imageList)
            }

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(viewContext, LinearLayoutManager.HORIZONTAL, false)

                // Restores the position recorded by the scroll listener on an earlier bind; it
                // stays 0 until the user has scrolled.
                scrollToPosition(savedScrollPosition)
                setAdapter(adapter)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                        // no item is visible, so this field can hold -1.
                        savedScrollPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    }
                })
            }
        }
    }
}
