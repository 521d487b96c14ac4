/*
 * Renders one article paragraph as HTML in a text view, scales its size by a reader setting, and
 * swaps every link span for one that draws without an underline and whose tap logs an analytics
 * event and opens the link. bind chooses the path: items carrying KNews go through bindData, other
 * text items are shown as plain text. bindData sets the text first, then the size, then rewrites
 * the links, because the link spans are read back from the text the view holds. Analytics events
 * go to whichever of two view model types the holder's binding view model turns out to be.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.NewsContentTextBinding
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.viewmodel.NewsContentViewModel
import com.ralvevik.revamp2022.viewmodel.SportsContentViewModel
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.launchUrl
import timber.log.Timber

class ArticleTextViewHolder(view: View) : ArticleViewHolder(view) {

    val binding = NewsContentTextBinding.bind(itemView)

    override fun bind(item: ListItem) {
        if (item is ListItem.Text) {
            if (item.data is KNews) {
                bindData(item.text,item.data,item.extra)
            } else {
                binding.newsText.text=String.format("%s", item.text)
            }
        } else {
            // Items that are not text are shown as their string form with a literal "#36" after
            // it.
            binding.newsText.text=String.format("%s#36", item)
        }

    }

    private fun calculateFontSize(fontSize: Int): Float {
        val baseSize = viewContext.resources.getDimension(R.dimen.news_details_content_size)

        // Setting 0 shrinks the base size to 82%, 2 grows it to 120%, and any other value keeps
        // it; a 20px base at setting 2 gives 24px.
        val scaleFactor = when (fontSize) {
            0 -> 0.82f
            2 -> 1.2f
            else -> 1f
        }
        return baseSize * scaleFactor
    }

    fun bindData(data: String, news: KNews, fontSize: Int) {
        binding.newsText.text =
            Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        // Setting a movement method makes the view keep its text as a Spannable, which the cast
        // below depends on, and lets link spans receive taps.
        binding.newsText.movementMethod = LinkMovementMethod.getInstance()


        val size = calculateFontSize(fontSize)

        // getDimension already returns pixels, so the size is applied in pixels to avoid scaling
        // it a second time.
        binding.newsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)


        // Set the ClickableSpan to remove underlines
        val sp = binding.newsText.text as Spannable
        removeUnderlines(sp,news)


    }

    private fun removeUnderlines(spannable: Spannable, news: KNews) {
        // The spans are collected into an array first, so removing and adding spans inside the
        // loop does not change what is iterated.
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (span in spans) {
            // Start and end are read before removal, since a detached span no longer reports its
            // position.
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)

            val url = span.url
            val urlSpanNoUnderline = URLSpanNoUnderline(url) {
                // Handle the click event here
                Timber.d("removeUnderlines: %s", span.url)

                googleAnalytics("now_webview")

                val url=if (span.url.startsWith("http")){
                    span.url
                }else{
                    "https://${span.url}"
                }

                Timber.e("removeUnderlines: %s", url)
                viewContext.launchUrl(url)
            }
            spannable.setSpan(urlSpanNoUnderline, start, end, 0)
        }
    }


    /**
     * Keeps the link colour set by URLSpan but turns the underline off, and replaces URLSpan's own
     * tap handling with the given block.
     */
    private class URLSpanNoUnderline(url: String, val block: () -> Unit) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            block()
        }
    }


    fun googleAnalytics(eventName: String){
        // Any other view model type, or none, sends no event.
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

}
