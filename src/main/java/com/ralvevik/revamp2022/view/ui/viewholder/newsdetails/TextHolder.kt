/*
 * Renders an HTML fragment of a news article into a text view at the user's chosen font size, and
 * makes its links tappable. After parsing, each URLSpan is swapped for a subclass that draws
 * without an underline. On click, that subclass opens the URL and logs a web-view event for the
 * article. The article is stored during binding before the spans are rebuilt, because each
 * replacement span captures it.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newsdetails

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.NewsContentTextBinding
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.revamp2022.model.NewsModel
import com.ralvevik.revamp2022.view.ui.newsdetails.BindNewsModel
import com.ralvevik.utils.GoogleTracker
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.launchUrl
import timber.log.Timber

class TextHolder(val binding: NewsContentTextBinding) : RecyclerView.ViewHolder(binding.root), BindNewsModel,
    LifecycleObserver {

    /**
     * Assigned on each bind of a Text item and read when links are rebuilt, so it must be set
     * before removeUnderlines runs.
     */
    lateinit var news: NewsDetails

    override fun bindView(item: NewsModel) {
        if (item is NewsModel.Text) {
            news = item.news
            val data = item.data

            // Keep below if-else, since SDK < 24 does not have fromHtml(String, int)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.newsText.text = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                binding.newsText.text = Html.fromHtml(data)
            }
            // Without LinkMovementMethod, taps on the link spans would not reach their onClick.
            binding.newsText.movementMethod = LinkMovementMethod.getInstance()
            binding.newsText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Settings.getInstance().getFontSize(R.dimen.news_details_content_size)
            )
            // Runs after the text and font size are set, so the spans replaced are the ones the
            // text view actually holds.
            removeUnderlines(binding.newsText.text as Spannable)
        }
    }

    private fun removeUnderlines(spannable: Spannable) {
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // The old span is removed before its replacement is set over the same start and end,
            // so each link keeps exactly one clickable span.
            spannable.removeSpan(span)
            val span2 = URLSpanNoUnderline(span.url, news)
            spannable.setSpan(span2, start, end, 0)
        }
    }

    private class URLSpanNoUnderline(url: String?, val news: NewsDetails) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            // The parent draws the usual link colour, and only the underline is turned off
            // afterwards.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            Timber.d("-64, onClick: %s => %s", widget, url)
            launchUrl(widget.context, url)
            GoogleTracker.logWebView(news)
        }
    }
}
