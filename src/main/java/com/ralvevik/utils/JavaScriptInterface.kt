/*
 * Exposes methods that JavaScript in a WebView can call once this object is registered as a
 * JavaScript interface. Only members annotated @JavascriptInterface are reachable from script.
 * Each call becomes an app action: opening the news detail screen, an in-app web page, an external
 * ACTION_VIEW intent, sharing, or passing a message to makeText.
 */
package com.ralvevik.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity
import com.ralvevik.revamp2022.view.ui.newslist.WebChromeFragment
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class JavaScriptInterface(private val context: Context) {
    private val applicationContext get() = context.applicationContext

    @JavascriptInterface
    fun news(newsId: String?, newsType: String?) {
        Timber.d("news: savedStateHandle=%s", newsId)
        NewsDetailsActivity.start(
            applicationContext, bundleOf(
                "newsId" to newsId,
                "com.obmemex.ralvevik.NEWS_IDS" to listOf(newsId),
                "com.obmemex.ralvevik.CATEGORY" to Category.fromId(newsType)?.name,
                "refer" to "PROMO"
            )
        )
    }

    @JavascriptInterface
    fun browse(url: String) {
        // This overload delegates to the two-argument form with a fixed title.
        this.browse(url, "返回")
    }

    @JavascriptInterface
    fun browse(url: String, title: String) {
        FragmentContainerActivity.start(
            context, WebChromeFragment::class.java, bundleOf(
                "url" to url,
                "com.obmemex.ralvevik.TITLE" to title
            )
        )
    }

    @JavascriptInterface
    fun open(url: String) {
        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(openIntent)
    }

    @JavascriptInterface
    fun share(title: String?, url: String?) {
        // Null arguments reach shareText as the text "null".
        context.shareText(title.toString(), url.toString())
    }

    @JavascriptInterface
    fun alert(msg: String?) {
        // A null message is passed on as the text "null".
        applicationContext.makeText(msg.toString())
    }
}
