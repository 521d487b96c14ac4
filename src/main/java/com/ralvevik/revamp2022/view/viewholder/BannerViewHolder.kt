/*
 * Hosts an ad view in a list row. On the first bind it passes the item's AdItem, or the test
 * banner when none is set, to the ad view, together with the news item for News rows or null for
 * Text rows. Every bind, including later ones, sets the row background: an extra of 0 uses the
 * default foreground colour, any other value is used as a colour resource id. onCleared destroys
 * the ad view, so the holder should not be bound again after that.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.BannerLayoutBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.banner.AdItem
import timber.log.Timber

class BannerViewHolder(view: View, val viewType: ViewType): ArticleViewHolder(view) {

    private val binding = BannerLayoutBinding.bind(itemView)

    /**
     * Binds right away, passing the item as news only when it is a KNews, and shows "==" plus the
     * item's string form in the ad view.
     */
    constructor(view: View,adItem: AdItem,item:Any) : this(view,ViewType.BANNER) {

        bindData(adItem,item as? KNews)
        binding.frameLayout.setText("==$item")
    }

    override fun bind(item: ListItem) {
        if (firstTime && item is ListItem.News){
            // A non-null data value that is not an AdItem throws here.
            bindData(item.data as AdItem? ?: AdItem.TEST_BANNER_AD,item.news)

        }else if (firstTime && item is ListItem.Text){

            bindData(item.data as AdItem? ?: AdItem.TEST_BANNER_AD,null)
            firstTime=false
        }

        val color = if (item.extra==0) ContextCompat.getColor(viewContext, R.color.colorForeground) else  ContextCompat.getColor(viewContext, item.extra)
        binding.linearLayout.setBackgroundColor(color)
        // Cleared after every bind, so later binds only refresh the background colour.
        firstTime=false

    }

    fun bindData(adItem: AdItem,news: KNews?){
        binding.frameLayout.bindData(adItem,news)
    }


    override fun onCleared() {
        Timber.v("onCleared: %s",binding.frameLayout)
        binding.frameLayout.destroy()
    }
}
