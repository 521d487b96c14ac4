/*
 * Base holder for news rows: it carries the bound News, derives a category from it, forwards row
 * clicks to itemView, and offers empty lifecycle hooks that subclasses may override.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.core.News

abstract class NewsViewHolder : HoloViewHolder<Any?> {
    var news: News? = null

    constructor(binding: ViewBinding) : super(binding.root)
    constructor(resource: Int, parent: ViewGroup) : super(LayoutInflater.from(parent.context).inflate(resource, parent, false))
    constructor(itemView: View) : super(itemView)

    fun getCategory() : Category {
        // A row with no news, or news without a category, falls back to NEWS_LOCAL.
        return news?.category ?: Category.NEWS_LOCAL
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }

    open fun makeAttached() { }
    open fun makeDetached() { }
    open fun makeRecycled() { }

}
