/*
 * Binds one paragraph string of a news article into a TextView and makes the links inside it
 * clickable. Sports items are shown as plain text, and TextLink scans them for http, https or www
 * addresses, wrapping each in a ClickSpan that opens that address. Other categories are parsed as
 * HTML, so their anchor tags become URLSpans. Both paths then get LinkMovementMethod, the font
 * size from Settings, and a pass that swaps every URLSpan for URLSpanNoUnderline.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.NewsContentTextBinding
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.model.Category

import java.util.regex.Pattern

import timber.log.Timber

/**
 * 新聞內容-文字段落
 *
 * **Notes:** 文中有植入網頁網址(http/https/www), 點擊會連到該網址
 */
class NCTextViewHolder(val binding: NewsContentTextBinding) :
	NewsViewHolder(binding) {

	/**
	 * Replaces each URLSpan with a URLSpanNoUnderline over the same range and URL; start and end
	 * are read before removal because the range is lost once the span is removed.
	 */
	private fun removeUnderlines(spannable: Spannable) {
		val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
		for (span in spans) {
			val start = spannable.getSpanStart(span)
			val end = spannable.getSpanEnd(span)
			spannable.removeSpan(span)
			spannable.setSpan(
				URLSpanNoUnderline(span.url),
				start,
				end,
				0
			)
		}
	}

	override fun bindData(item: Any?) {
		if (item is String) {
			if (getCategory() == Category.NEWS_SPORTS) {
				// Cleared before the text is set so the TextView keeps the plain String, which
				// TextLink needs in order to take its linking path instead of only logging.
				binding.newsText.movementMethod = null
				binding.newsText.text = item
				binding.newsText.autoLinkMask = 0
				try {
					// TextLink does all its work in init; the instance itself is not kept.
					TextLink(binding.newsText)
				} catch (e: Exception) {
					Timber.e(e, "-29 , bindData : %s", e.message)
				}
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					binding.newsText.text = Html.fromHtml(item, Html.FROM_HTML_MODE_LEGACY)
				} else {
					binding.newsText.text = Html.fromHtml(item)
				}
			}
			// Setting a movement method makes the TextView hold its text as a Spannable, which the
			// cast passed to removeUnderlines depends on.
			binding.newsText.movementMethod = LinkMovementMethod.getInstance()
			binding.newsText.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				Settings.getInstance().getFontSize(R.dimen.news_details_content_size)
					.toFloat()
			)

			this.removeUnderlines(binding.newsText.text as Spannable)
		}
	}

	/**
	 * 解決網頁連結(http/https/www)與點選事件
	 */
	inner class TextLink(tv: TextView) {
		init {
			if (tv.text is SpannableString) {
				Timber.d("-72 ,  : %s", tv.text)
			} else {
				updateClickUrl(tv, tv.text as String)
			}
		}

		private fun updateClickUrl(v: TextView, content: String) {
			val context = v.context
			val p = Pattern.compile("((https?:\\/\\/|www\\.)\\S+)")
			val m = p.matcher(content);
			while (m.find()) {
				val url2 = m.group(1)!!
				clickify(v, url2) {
					Timber.d("-69 , onClick : %s", url2)
					Tools.startIntentView(context, url2)
				}
			}
		}

		/**
		 * 將文字中第一個符合的網址設為可點擊
		 */
		private fun clickify(view: TextView, clickableText: String, listener: () -> Unit) {
			val text = view.text!!
			val string = text.toString()
			val span = ClickSpan(listener)

			val start = string.indexOf(clickableText)
			val end = start + clickableText.length
			if (start == -1) return

			if (text is Spannable) {
				text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			} else {
				val s = SpannableString.valueOf(text)
				s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				view.text = s
			}
			val m = view.movementMethod
			if (m == null || m !is LinkMovementMethod) {
				view.movementMethod = LinkMovementMethod.getInstance()
			}
		}
	}

	private inner class ClickSpan(val listener: () -> Unit) :
		ClickableSpan() {
		override fun onClick(widget: View) {
			listener()
		}

		override fun updateDrawState(ds: TextPaint) {
			// Draws in the theme's link color but drops the underline, matching the look of
			// URLSpanNoUnderline.
			ds.color = ds.linkColor
			ds.isUnderlineText = false
		}
	}


	private class URLSpanNoUnderline(url: String) : URLSpan(url) {
		override fun updateDrawState(ds: TextPaint) {
			super.updateDrawState(ds)
			ds.isUnderlineText = false
		}
	}


}
