/*
 * Turns a deep-link or push URI into a screen launch, with all the work done in the constructor.
 * Building an ActivityHelper, usually through the companion start, sends a tracking event, records
 * the notification id and opens exactly one destination. The scheme is parsed into a Uri once, and
 * private getters read its query parameters each time they are accessed. The init block takes the
 * first matching case in priority order: task, news, a scheme that is itself a web address, an
 * embedded url, a page id, and otherwise the main screen.
 */
package com.obmemex.ralvevik.helpers

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.data.NotifyList
import com.obmemex.ralvevik.response.NewsAppBundle
import com.obmemex.ralvevik.view.activities.FactoryActivity
import com.obmemex.ralvevik.view.activities.MainActivity
import com.obmemex.ralvevik.view.activities.NewsDetailsActivity
import com.obmemex.ralvevik.view.activities.NewsWebViewActivity
import com.obmemex.ralvevik.view.activities.TopicsActivity
import com.obmemex.ralvevik.view.fragment.TaskNewsFragment
import com.obmemex.ralvevik.view.fragment.settings.FragmentNowEyes

import timber.log.Timber

/**
 * Opens the screen that a deep-link URI points to.
 */
class ActivityHelper(
    val context: Context,
    val scheme: String,
    val reference: Reference? = Reference.PUSH
) {
    /**
     * Filled and passed on only when an embedded http url carries a targetId; every other route
     * leaves it unused.
     */
    private val bundle = NewsAppBundle()
    private val uri = Uri.parse(scheme)

    init {
        // A tracking event is sent only when a reference is given and its refer is non-null; the
        // default is Reference.PUSH.
        reference?.refer?.also {
            TrackerHelper.sendEvent("DeepLinking", scheme, it)
        }
        // The uniqId is recorded before routing, so it is stored whichever destination is opened.
        uniqId?.apply {
            Timber.e("-33, uniqId=%s", this)
            NotifyList.add(this)
        }
        when {
            !taskId.isNullOrEmpty() -> TaskNewsFragment.start(context, taskId)
            // A newsId without a newsType cannot open details, so it falls back to the main
            // screen.
            !newsId.isNullOrEmpty() -> newsType.also {
                if (it == null) {
                    MainActivity.start(context)
                } else {
                    NewsDetailsActivity.start(context, newsId, it, reference)
                }
            }
            // startsWith("http") also matches "https", so any web address passed as the scheme
            // opens whole in the web view.
            scheme.startsWith("http") -> {
                NewsWebViewActivity.start(context, scheme, reference)
            }
            // An embedded http url without a targetId opens in the web view. With one, both values
            // go to MainActivity in the bundle.
            url.startsWith("http") ->
                if (targetId.isNullOrEmpty()) {
                    NewsWebViewActivity.start(context, url, reference)
                } else {
                    bundle.apply {
                        this.url = this@ActivityHelper.url
                        this.targetId = this@ActivityHelper.targetId
                    }
                    MainActivity.start(context, bundle)
                }
            // The pageId is consulted only when no task, news or http route matched.
            !pageId.isNullOrEmpty() -> handlePage()
            else -> MainActivity.start(context)
        }
        // Logged after the launch, and each getter reads the query again here.
        Timber.d(
            "-61, :newsId=%s, newsType=%s, pageId=%s, taskId=%s, topicId=%s, uniqId=%s, url=%s, targetId=%s",
            newsId,
            newsType,
            pageId,
            taskId,
            topicId,
            uniqId,
            url,
            targetId
        )
    }

    private fun handlePage() {
        Timber.d("-58, handlePage:%s", pageId)
        // Ids are compared as strings. Ids such as "13" or "16" reach the else branch, and "25"
        // deliberately opens nothing.
        when (pageId) {
            "1" -> MainActivity.start(context, R.string.cate_news, Category.NEWS_LOCAL)
            "2" -> MainActivity.start(context, R.string.tab_livecast, Category.TAB_LIVE331)
            "3" -> MainActivity.start(context, R.string.tab_search)
            "4" -> MainActivity.start(context, R.string.cate_news, Category.NEWS_LOCAL)
            "5" -> MainActivity.start(context, R.string.cate_news, Category.NEWS_INTER)
            "6" -> MainActivity.start(context, R.string.cate_news, Category.NEWS_FINANCE)
            "7" -> MainActivity.start(context, R.string.cate_news, Category.NEWS_SPORTS)
            "8" -> MainActivity.start(context, R.string.tab_livecast, Category.TAB_LIVE332)
            "9" -> Tools.startMarket(context, "com.ralvolin.newsapp")
            "10" ->
                if (TextUtils.isEmpty(topicId)) {
                    // A null or empty topicId opens the category tab in MainActivity; a present
                    // one opens that topic directly. Pages 11/12 and 19 follow the same pattern.
                    MainActivity.start(context, R.string.cate_news, Category.TOPIC_TRACKER)
                } else {
                    TopicsActivity.start(context, topicId, Category.TOPIC_TRACKER, reference)
                }
            "11", "12" ->
                if (TextUtils.isEmpty(topicId)) {
                    MainActivity.start(context, R.string.cate_news, Category.TAB_PROGRAM)
                } else {
                    TopicsActivity.start(context, topicId, Category.TAB_PROGRAM, reference)
                }
            "14" -> FactoryActivity.start(
                context,
                FragmentNowEyes::class.java,
                bundle = null,
                title = "Now線眼"
            )
            "15" -> MainActivity.start(context, R.string.tab_settings)
            "17" -> MainActivity.start(context, R.string.cate_news, Category.NEWS_ENTERTAINMENT)
            "18" -> MainActivity.start(context, R.string.cate_news, Category.TAB_LIFETECH)
            "19" ->
                if (TextUtils.isEmpty(topicId)) {
                    MainActivity.start(context, R.string.cate_news, Category.TOPIC_COLUMNIST)
                } else {
                    TopicsActivity.start(context, topicId, Category.TOPIC_COLUMNIST, reference)
                }
            "20" -> MainActivity.start(context, R.string.cate_news, Category.TAB_LIFETECH)
            "21" -> MainActivity.start(context, R.string.cate_news, Category.NEWS_EDITOR)
            "22" -> MainActivity.start(context, R.string.cate_news, Category.TAB_TRAFFIC)
            "23" -> MainActivity.start(context, R.string.cate_news, Category.TAB_TRAFFIC)
            "24" -> MainActivity.start(context, R.string.cate_luxe, Category.NEWS_DELUXE)
            "25" -> {
            }
            else -> MainActivity.start(context)
        }
    }

    private val newsId
        get() = uri.getQueryParameter("newsId")

    private val newsType
        get() = uri.getQueryParameter("newsType")

    private val pageId
        get() = uri.getQueryParameter("pageId")

    private val taskId
        get() = uri.getQueryParameter("taskId")

    private val topicId
        get() = uri.getQueryParameter("topicId")

    private val uniqId
        get() = uri.getQueryParameter("uniqId")

    /**
     * orEmpty turns a missing parameter into "", so the startsWith checks never meet null.
     */
    private val url
        get() = uri.getQueryParameter("url").orEmpty()

    private val targetId
        get() = if (url.startsWith("http")) {
            Uri.parse(url)?.getQueryParameter("targetId")
        } else null

    companion object {
        /**
         * A null context makes this a no-op; otherwise the constructor's side effects do the
         * routing and the instance is discarded.
         */
        @JvmStatic
        fun start(context: Context?, scheme: String, refer: Reference? = Reference.PUSH) {
            Timber.d("-207, start:scheme=%s, refer=%s", scheme, refer)
            context?.apply { ActivityHelper(this, scheme, refer) }
        }
    }
}
