/*
 * Shows a NewsContent's photos as a horizontal strip of thumbnails with captions, and opens the
 * gallery when a thumbnail is tapped. The holder makes one adapter and wires it into the
 * RecyclerView in init, with a horizontal LinearLayoutManager and a start-gravity snap helper.
 * Each bindData call pushes the content's list and the holder's news into that same adapter. The
 * adapter reads news only when a thumbnail is clicked, so setting it after the list is enough.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ralvolin.newsapp.databinding.AdapterItemBinding
import com.ralvolin.newsapp.databinding.NewsContentGalleryBinding
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.model.core.News
import com.obmemex.ralvevik.model.core.NewsContent
import com.obmemex.ralvevik.model.core.NewsPhoto
import com.obmemex.ralvevik.view.activities.GalleryActivity

class NCGalleryViewHolder(val binding: NewsContentGalleryBinding) : NewsViewHolder(
    binding
) {
    /**
     * Created on first access in init and kept for the life of the holder, so every bind reuses
     * one adapter instance.
     */
    private val adapter by lazy { MyAdapter(context) }

    init {
        binding.recyclerView.run {
            layoutManager =
                LinearLayoutManager(this@NCGalleryViewHolder.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@NCGalleryViewHolder.adapter
        }
        // When a fling settles, the nearest thumbnail is aligned to the start edge.
        GravitySnapHelper(Gravity.START).attachToRecyclerView(binding.recyclerView)
    }

    override fun bindData(item: Any?) {
        // The list is loaded on every bind, so a recycled holder shows the content it is given.
        if (item is NewsContent) {
            val list = item.list
            adapter.setList(list, true)
            // The click lambda reads this field when the tap happens, not when the row is bound,
            // so rows bound before this line still see the new news.
            adapter.news = news
        }
    }

    /**
     * Its context is used to inflate item views, to load images and to start the gallery.
     */
    private class MyAdapter(val context: Context) : SimpleAdapter<NewsPhoto, MyViewHolder>() {
        var news: News? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                AdapterItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val item = getItem(position)
            // Thumbnails are requested at 200 by 200, with the focus point at 0f, 0f.
            ImageLoader.with(context).load(item?.poster)
                .setSize(200, 200)
                .setFocusPoint(0f, 0f)
                .into(holder.binding.draweeView)
            // The tapped view, the news, the tapped poster and the full photo list all go to the
            // gallery.
            holder.binding.draweeView.setOnClickListener {
                GalleryActivity.start(
                    context, holder.binding.draweeView, news, item?.poster, getItemList()
                )
            }
            // A null item or null caption does not equal "", so the text view stays visible, with
            // null text.
            if ("" == item?.caption) {
                holder.binding.textView.visibility = View.GONE
            } else {
                holder.binding.textView.run {
                    visibility = View.VISIBLE
                    text = item?.caption
                }
            }
        }
    }

    /**
     * Holds the item binding so onBindViewHolder can reach the image and caption views.
     */
    private class MyViewHolder(val binding: AdapterItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
