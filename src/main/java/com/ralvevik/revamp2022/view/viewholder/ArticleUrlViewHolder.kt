/*
 * Shows a link row whose text has the form "title::url": the part before the first "::" becomes
 * the visible label and the part after the last "::" is opened when the label is tapped, with an
 * analytics event sent first. Text without "::" serves as both label and link.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.NewsContentUrlBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel
import com.ralvevik.utils.AnalyticsData
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.launchUrl

class ArticleUrlViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = NewsContentUrlBinding.bind(itemView)

    override fun bind(item: ListItem) {
        if (item is ListItem.Text) {
            // The item's data is cast to KNews without a check, so any other data type throws
            // here.
            bindData(item.text,item.data as KNews)
        }
    }

    fun googleAnalytics(eventName: String){
        when (val viewModel = getBindingViewModel() ) {
            is NewsContentViewModel ->{
                viewModel.googleAnalytics(eventName)
            }
            is SportsContentViewModel ->{
                viewModel.googleAnalytics(eventName)
            }
            else -> {}
        }
    }

    fun bindData(newsText:String,news: KNews) {
        AnalyticsData.from(news)


        val items = newsText.split("::")


        val titleText = items.firstOrNull()?:newsText
        val url = items.lastOrNull() ?: newsText

        binding.itemText.text = titleText
        binding.itemText.setOnClickListener {

            googleAnalytics("now_webview")

            viewContext.launchUrl(url)


        }
    }
}
