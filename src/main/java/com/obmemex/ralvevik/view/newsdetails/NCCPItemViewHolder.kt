/*
 * Binds a caption link. The text shows the caption, and a tap sends a tracking event labelled with
 * the news media title, then opens the caption URL in a web view.
 */
package com.obmemex.ralvevik.view.newsdetails

import com.ralvolin.newsapp.databinding.AdapterCaptionItemBinding
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.ralvevik.revamp2022.model.KUrlCaptions
import com.ralvevik.revamp2022.view.ui.WebViewActivity

class NCCPItemViewHolder(val binding: AdapterCaptionItemBinding) : NewsViewHolder(binding) {

    override fun bindData(item: Any?) {
        if(item is KUrlCaptions){
            // Falls back to "Other" when news, its media or the media title is null.
            val cat = news?.media?.title ?: "Other"
            binding.itemText.text = item.caption

            setOnClickListener {
                TrackerHelper.sendEvent("MoreCPNews", cat, item.caption)
                WebViewActivity.start(context, item.url)
            }
        }
    }

}
