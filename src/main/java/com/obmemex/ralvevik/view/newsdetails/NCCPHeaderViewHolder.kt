/*
 * Binds a Media item to a caption title. Tapping the text opens the provider's news list for that
 * media and the holder's category. Other item types leave the view unchanged.
 */
package com.obmemex.ralvevik.view.newsdetails

import com.ralvolin.newsapp.databinding.AdapterCaptionTitleBinding
import com.obmemex.ralvevik.model.data.Media
import com.obmemex.ralvevik.view.activities.CPNewsListActivity

class NCCPHeaderViewHolder(val binding: AdapterCaptionTitleBinding) : NewsViewHolder(binding) {

    override fun bindData(item: Any?) {
        val media = item as? Media
        if(media!=null){
            binding.itemText.text = media.title
            binding.itemText.setOnClickListener {
                CPNewsListActivity.start(context, media, category)
            }
        }
    }

}
