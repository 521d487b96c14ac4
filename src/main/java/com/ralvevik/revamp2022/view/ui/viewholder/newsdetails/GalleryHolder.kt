/*
 * Shows a Gallery news item's photos as a horizontal strip. bindView passes the photos to
 * bindData, which sets a horizontal LinearLayoutManager and a fresh GalleryAdapter on the nested
 * RecyclerView. Each cell shows the photo's caption and a 200 by 200 image. A tap opens
 * GalleryActivity on that image together with the whole list.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.AdapterItemBinding
import com.ralvolin.newsapp.databinding.NewsContentGalleryBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.ralvevik.utils.layoutInflater
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.view.activities.GalleryActivity
import timber.log.Timber

class GalleryHolder(val binding: NewsContentGalleryBinding) : RecyclerView.ViewHolder(binding.root), BindNewsModel {
    override fun bindView(item: NewsModel) {
        // Models of any other type are ignored and the strip is left as it was.
        when (item) {
            is NewsModel.Gallery -> {
                bindData(item.data.photos)
            }
            else -> {
            }
        }
    }

    fun bindData(list: List<KImage>) {
        Timber.e("-138, bindData: %s", list)
        // The layout manager and adapter are replaced on every bind, so a recycled holder drops
        // the previous item's photos.
        binding.recyclerView.layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = GalleryAdapter(list)

    }

    inner class GalleryViewHolder(val binding: AdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class GalleryAdapter(private val items: List<KImage>) : RecyclerView.Adapter<GalleryViewHolder>() {
        override fun getItemCount(): Int {
            // Unlike the fancybox grid, every photo gets a cell, with no cap.
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
            val binding = AdapterItemBinding.inflate(parent.layoutInflater, parent, false)
            return GalleryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
            val kImage = items[position]

            holder.binding.textView.text = kImage.caption
            // The image request uses a fixed 200 by 200 size and a focus point of 0,0, the same
            // settings as the fancybox tiles.
            ImageLoader.with(holder.viewContext).load(kImage.imageUrl).setSize(200, 200)
                .setFocusPoint(0.0f, 0.0f).into(holder.binding.draweeView)

            // The listener captures this position's KImage, so a tap passes that image's URL and
            // the full list to GalleryActivity.
            holder.binding.draweeView.setOnClickListener {
                GalleryActivity.start(holder.viewContext, kImage.imageUrl, items)
            }
        }
    }
}
