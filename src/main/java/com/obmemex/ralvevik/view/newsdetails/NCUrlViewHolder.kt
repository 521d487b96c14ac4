/*
 * Shows a link card built from a "name::url" string and opens the URL when the text is tapped.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.view.View
import android.view.View.OnClickListener

import com.ralvolin.newsapp.databinding.NewsContentUrlBinding
import com.obmemex.ralvevik.launchUrl

import timber.log.Timber

/**
 * 新聞內容-超連結卡片(新聞要網頁超連結)
 */
class NCUrlViewHolder(val binding: NewsContentUrlBinding) : NewsViewHolder(binding) {

	override fun bindData(item: Any?) {
		if (item is String) {
			val temp = item.split("::")
			val name = if (temp.isNotEmpty()) temp[0] else item
			val url = if (temp.size > 1) temp[1] else item

			binding.itemText.text = name
			binding.itemText.setOnClickListener(object : OnClickListener {
				override fun onClick(p0: View?) {
					Timber.d("-26, bindData:%s == %s", name, url)
					context.launchUrl(url)
				}
			})

			binding.progressBar.visibility = View.GONE
		} else {
			binding.itemText.text = item.toString()
		}
		Timber.d("-22, bindData:%s", item)
	}
}
