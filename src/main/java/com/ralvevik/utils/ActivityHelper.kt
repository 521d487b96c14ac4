/*
 * Turns a deep link, URL or push payload into in-app navigation. The companion start methods
 * normalise the input into a Bundle by parsing links, copying a targetId query parameter and
 * deriving pageId from a matching Category, and then construct ActivityHelper. Its init records
 * the uniqId in NotifyList and then calls route. route checks the bundle keys in a fixed priority
 * order and acts on the first case that matches: a task, a news detail, a tab or screen chosen by
 * page id, a topic, or a plain web page. Tab changes go through MainActivity's NavController when
 * the context is a MainActivity; otherwise MainActivity is started with the same bundle.
 */
package com.ralvevik.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment
import com.ralvevik.revamp2022.view.fragment.TaskNewsFragment
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity
import com.ralvevik.revamp2022.view.ui.WeatherTrafficActivity
import com.ralvevik.revamp2022.view.ui.WebViewActivity
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.data.NotifyList
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity
import com.obmemex.ralvevik.view.activities.NewsWebViewActivity
import timber.log.Timber

/**
 * Constructing an instance performs the navigation at once, so callers do not need to keep the
 * object; the bundle it reads may already have been changed by the companion start.
 */
class ActivityHelper constructor(
    val context: Context,
    val bundle: Bundle,
    val reference: Reference?,
) {

    companion object {

        fun start(
            context: Context,
            appLink: String,
            refer: Reference,
        ) {
            // Parses the string and defers to the Uri overload.
            start(context, Uri.parse(appLink), refer)
        }

        fun start(
            context: Context,
            uri: Uri,
            reference: Reference?,
        ) {
            Timber.d("start: ${uri.toString()}")
            // Only links with the app's own host or custom scheme are routed in-app; every other
            // link opens in NewsWebViewActivity with the full URL string.
            if (uri.host == "media.example" || uri.scheme == "nownewsapp") {
                start(context, uri.toBundle(), reference)
            } else {
                NewsWebViewActivity.start(context, uri.toString(), reference)
            }
        }

        fun start(
            context: Context,
            bundle: Bundle,
            reference: Reference? = Reference.PUSH,
        ) {
            val url = bundle.getString("url") ?: ""
            val newsType = bundle.getString("newsType") ?: ""

            // For http urls, a targetId query parameter is copied into the bundle; for example, a
            // url ending in ?targetId=7 puts targetId=7. A non-empty targetId later stops route
            // from opening the plain web view.
            if (url.startsWith("http")) {
                Uri.parse(url).getQueryParameter("targetId")?.let {
                    bundle.putString("targetId", it)
                }
            }

            // newsType is matched against Category ids; on a match, that category's pageId
            // overwrites any pageId already in the bundle, and with no match pageId is left as it
            // was.
            val category: Category? = Category.values().firstOrNull { it.id == newsType }

            category?.let {
                Timber.e(": newsType=$it")
                bundle.putString("pageId", it.pageId)
            }

            // Built only for the side effects of its init block.
            ActivityHelper(context, bundle, reference)
        }
    }

    init {
        Timber.v(" navController=%s", navController)
        Timber.v(" bundle=%s", bundle.toData())

        // The uniqId is recorded before any routing happens.
        getUniqId()?.let {
            Timber.e("uniqId=%s", it)
            NotifyList.add(it)
        }

        route()
    }

    private fun route() {
        // The first matching case wins: taskId beats the newsId/newsType pair, which beats pageId,
        // then topicId, then url. A bundle holding both pageId and topicId is therefore handled by
        // the pageId branch.
        when {
            getTaskId().isNullOrEmpty() == false -> {
                TaskNewsFragment.start(context, getTaskId()!!)
            }

            // Both newsId and newsType are required, so a newsId alone falls through to the later
            // cases; when the category is null, the CATEGORY extra is null.
            getNewsId().isNullOrEmpty() == false && getNewsType().isNullOrEmpty() == false -> {
                val category = Category.fromId(getNewsType())
                NewsDetailsActivity.start(
                    context, bundleOf(
                        "refer" to reference?.name,
                        "pustTitle" to getPushTitle(),
                        "com.obmemex.ralvevik.CATEGORY" to category?.name,
                        "newsId" to getNewsId(),
                        "com.obmemex.ralvevik.NEWS_IDS" to listOf(getNewsId())
                    )
                )
            }

            getPageId().isNullOrEmpty() == false -> {
                // A page id not listed in any branch does nothing at all.
                when (getPageId()) {
                    "1", "4", "5", "6", "7", "10", "11", "12", "17", "18", "19", "20", "21", "26"-> {
                        // The news tab is opened first, so for pages 10, 11 and 12 with a topic id
                        // the topic screen opens on top of it; the other listed pages only switch
                        // tab.
                        navigate(R.id.menu_news)
                        // Topic pages are opened only when a topic id is given
                        if (getTopicId().isNullOrBlank() == false) {
                            when (getPageId()) {
                                "10" -> {
                                    SingleTopicFragment.start(
                                        context,
                                        getTopicId(),
                                        Category.TOPIC_TRACKER,
                                        reference
                                    )
                                    return
                                }
                                "11", "12" -> {
                                    SingleTopicFragment.start(
                                        context, getTopicId(), Category.TAB_PROGRAM, reference
                                    )
                                    return
                                }
                            }
                        }
                    }

                    "nowwatch", "3", "25" -> {
                        navigate(R.id.menu_watch)
                    }

                    "2", "8" -> {
                        navigate(R.id.menu_live)
                    }

                    "22" -> {
                        context.startActivity(WeatherTrafficActivity::class.java)
                    }

                    "23" -> {
                        context.startActivity(BreakingNewsActivity::class.java)
                    }

                    "9" -> {
                        context.startMarket()
                    }

                    "14", "15" -> {
                        navigate(R.id.menu_setting)
                    }
                }
            }

            // Reached only when there is no taskId, no complete news pair and no pageId.
            getTopicId().isNullOrBlank() == false -> {
                SingleTopicFragment.start(context, getTopicId(), Category.TOPIC_TRACKER, reference)
            }

            // toString() turns a null url into "null", which fails the http check; a targetId
            // copied in by the companion start also blocks this branch.
            getUrl().toString().startsWith("http") && getTargetId().isNullOrEmpty() -> {
                WebViewActivity.start(
                    context, bundleOf(
                        "refer" to reference?.name,
                        "url" to getUrl(),
                    )
                )
            }
        }
    }

    private fun getPushTitle(): String? = bundle.getString("pustTitle")
    private fun getNewsId(): String? = bundle.getString("newsId")
    private fun getNewsType(): String? = bundle.getString("newsType")
    private fun getPageId(): String? = bundle.getString("pageId")
    private fun getTaskId(): String? = bundle.getString("taskId")
    private fun getTopicId(): String? = bundle.getString("topicId")
    private fun getUniqId(): String? = bundle.getString("uniqId")
    private fun getUrl(): String? = bundle.getString("url")
    private fun getTargetId(): String? = bundle.getString("targetId")

    private fun getAppLink(): String = bundle.getString("appLink") ?: "appLink"

    /**
     * Null whenever the context is not MainActivity, which makes navigate fall back to starting
     * MainActivity.
     */
    private val navController: NavController?
        get() = when (context) {
            is MainActivity -> context.navController
            else -> null
        }

    private fun navigate(tabId: Int) {
        Timber.d("goto : %s", bundle.toData())

        // Pops back to menu_news without removing it and with saveState set, so repeated tab
        // changes don't stack up on the back stack.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.menu_news, false, true)
            .build()

        if (navController != null) {
            navController?.navigate(
                tabId, bundle, navOptions
            )
        } else {
            // The bundle is forwarded so that MainActivity receives the same keys.
            MainActivity.start(context, bundle)
        }
    }
}
