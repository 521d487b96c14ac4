/*
 * Renders the comment entry row. The label includes the comment count when the count is positive.
 * Tapping the row logs a tracking event and opens the comments page for the current news.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.content.Intent

import com.ralvolin.newsapp.databinding.NewsContentCommentBinding
import com.obmemex.ralvevik.launchUrl
import com.obmemex.ralvevik.helpers.TrackerHelper

import timber.log.Timber

class NCCommentViewHolder(val binding: NewsContentCommentBinding) : NewsViewHolder(binding) {

    /**
     * Built again on each read. Fallback category and news ids are used when news or those fields
     * are null.
     */
    private val commentUrl: String
        get() {
            val catId = news?.category?.id ?: "119"
            val id = news?.newsId ?: "197402"
            return "https://comments.example/appAsset/fbComments.jsp?newsId=$id&catId=$catId"
        }

    override fun bindData(item: Any?) {
        Timber.d("-339, bindData:%s",item)
        if(item is Int){
            // A count of 0 shows the plain label without a count and sends no broadcast.
            binding.textView.text = if(item > 0) String.format("發表回應 (%s)", item) else "發表回應"
        }else{
            binding.textView.text = "發表回應"
            // Any non-Int item, null included, sends the loaded-state broadcast.
            context.sendBroadcast(Intent("COMMENT.STATE.LOADED"))
        }
        binding.root.setOnClickListener {
            TrackerHelper.sendEvent("ui_action", "click", "FB_Bottom")
            Timber.d("-24, bindData:%s==%s",commentUrl, 0)
            context.launchUrl(commentUrl)
        }

    }

}
