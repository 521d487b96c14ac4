/*
 * Fills the article header from the holder's news object and wires its three buttons; the item
 * argument is ignored, and nothing is bound when news is null. The text button changes the font
 * size and broadcasts the change. The share button shares the web URL with a referral parameter.
 * The comment button opens a comments page built from the news and category ids.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.View.OnClickListener

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.NewsContentHeaderBinding
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.launchUrl
import com.obmemex.ralvevik.model.core.News

import timber.log.Timber

/**
 * 新聞內容-文章標題
 */
class NCTitleViewHolder(val binding: NewsContentHeaderBinding) :
	NewsViewHolder(binding) {

	private fun getCommentUrl(): String {
		// When news, its category or an id is null, fixed default ids are used instead, so both
		// query parameters always have a value.
		val categoryId = this.news?.category?.id ?: "119"
		val newsId = this.news?.newsId ?: "197402"
		return "https://portal.example/appAsset/fbComments.jsp?newsId=${newsId}&catId=${categoryId}"
	}

	/** 標題配置 */
	override fun bindData(item: Any?) {
		this.news?.also { news ->
			binding.newsDate.text = news.diffString
			binding.newsTitle.text = news.title
			binding.newsTitle.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				Settings.getInstance().getFontSize(R.dimen.news_details_title_size)
					.toFloat()
			)
			binding.fbCommentCount.text = ""

			binding.newsText.setOnClickListener(object : OnClickListener {
				override fun onClick(p0: View?) {
					// Settings.setFontSize() runs as the log argument, so the font change happens
					// here; removing this log line would drop it.
					Timber.d("-319, bindData:%s", Settings.getInstance().setFontSize())
					context.sendBroadcast(Intent("FONTSIZE.STATE.CHANGED"))
				}
			})
			binding.newsShare.setOnClickListener(object : OnClickListener {
				override fun onClick(p0: View?) {
					Timber.d("-322, bindData:%s", news.newsId)
					TrackerHelper.sendEvent("ui_action", "Sharing", "SharingDetailPage")
					// The "&" assumes webUrl already carries a query string.
					Tools.share(context, news.title, news.webUrl + "&refer=Share")
				}
			})
			binding.fbCommentButton.setOnClickListener(object : OnClickListener {
				override fun onClick(p0: View?) {
					TrackerHelper.sendEvent("ui_action", "click", "FB_Bottom")
					Timber.d("-24, bindData:%s==%s", getCommentUrl(), 0)
					context.launchUrl(getCommentUrl())
				}
			})
		}
	}
}
