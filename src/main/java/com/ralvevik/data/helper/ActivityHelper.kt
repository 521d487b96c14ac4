/*
 * Turns a deep link or push payload into a screen. The companion start methods parse a URI into a
 * Bundle, copy a targetId out of an http url and map newsType to a pageId, then construct
 * ActivityHelper, whose init block does all the routing as a side effect. Routing reads the bundle
 * through getters and takes the first match in a fixed order: taskId, then newsId with newsType,
 * topicId, pageId, and finally a plain http url. Bottom-tab destinations go through navigate,
 * which uses MainActivity's NavController when the context is MainActivity and otherwise starts
 * MainActivity with the same bundle.
 */
package com.ralvevik.data.helper

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.dialog.WeatherTrafficFragment
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment
import com.ralvevik.revamp2022.view.fragment.TaskNewsFragment
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity
import com.ralvevik.revamp2022.view.ui.WebViewActivity
import com.ralvevik.utils.getNavController
import com.ralvevik.utils.startActivity
import com.ralvevik.utils.startMarket
import com.ralvevik.utils.toBundle
import com.ralvevik.utils.toData
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.data.NotifyList
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity
import com.obmemex.ralvevik.view.activities.NewsWebViewActivity
import timber.log.Timber

/**
 * Each property reads the bundle on every access, so keys the companion start put into the bundle
 * before construction are seen here; a missing key yields null.
 */
class ActivityHelper(val context: Context, val bundle: Bundle, val reference: Reference?) {
    private val pushTitle: String?
        get() = bundle.getString("pushTitle")
    private val newsId: String?
        get() = bundle.getString("newsId")
    private val newsType: String?
        get() = bundle.getString("newsType")
    private val pageId: String?
        get() = bundle.getString("pageId")
    private fun getTaskId(): String? {
        return bundle.getString("taskId")
    }
    private val topicId: String?
        get() = bundle.getString("topicId")
    private val uniqId: String?
        get() = bundle.getString("uniqId")
    private val url: String?
        get() = bundle.getString("url")
    private val targetId: String?
        get() = bundle.getString("targetId")
    private val appLink: String
        get() = bundle.getString("appLink") ?: "appLink"
    /**
     * Only a MainActivity context supplies a NavController; any other context gets null, which
     * makes navigate fall back to starting MainActivity.
     */
    private val navController: NavController?
        private get() = if (context is MainActivity) {
            (context as MainActivity).getNavController()
        } else null

    private fun navigate(menuId: Int) {
        Timber.d("goto : %s", bundle.toData())
        val builder = NavOptions.Builder()
        // Pops back to menu_news without removing it (inclusive false) and saves state, so jumping
        // between tabs does not stack destinations.
        builder.setPopUpTo(R.id.menu_news, false, true)
        val navOptions = builder.build()
        if (navController != null) {
            navController?.navigate(menuId, bundle, navOptions)
        } else {
            MainActivity.start(context, bundle)
        }
    }

    companion object {
        fun start(context: Context, appLink: String, refer: Reference) {
            start(context, Uri.parse(appLink), refer)
        }

        /**
         * URIs on the app's own host or custom scheme become a Bundle and are routed in-app; any
         * other link opens in the news web view with the URI string unchanged.
         */
        fun start(context: Context, uri: Uri, reference: Reference?) {
            Timber.d("start: %s", uri.toString())
            if (uri.host == "portal.example" || uri.scheme == "nownewsapp") {
                val bundle = uri.toBundle()
                start(context, bundle, reference)
            } else {
                NewsWebViewActivity.start(context, uri.toString(), reference)
            }
        }

        /**
         * Edits the caller's bundle in place before routing. Example: an http url whose query has
         * targetId=7 puts targetId=7 into the bundle.
         */
        fun start(context: Context, bundle: Bundle, reference: Reference? = Reference.PUSH) {
            val url = bundle.getString("url") ?: ""
            val newsType = bundle.getString("newsType") ?: ""
            // The prefix check also accepts https urls.
            if (url.startsWith("http")) {
                val uri = Uri.parse(url)
                val targetId = uri.getQueryParameter("targetId")
                if (targetId != null) {
                    bundle.putString("targetId", targetId)
                }
            }
            // The first Category whose id equals newsType supplies pageId, overwriting any pageId
            // already present; no match leaves the bundle unchanged.
            val key = Category.entries
                .firstOrNull { it.id == newsType }
            if (key != null) {
                Timber.e(": newsType=%s", key)
                bundle.putString("pageId", key.pageId)
            }
            // Construction alone triggers routing in init; the instance is not kept.
            ActivityHelper(context, bundle, reference)
        }
    }

    /**
     * Branches end with return@run, so a bundle carrying both taskId and newsId opens only the
     * task screen. uniqId is recorded before any branch, so it is added even when nothing opens.
     */
    init {
        run {
            Timber.v(" navController=%s", navController)
            Timber.v(" bundle=%s", bundle.toData())
            val uniqId = uniqId
            if (uniqId != null) {
                Timber.e("uniqId=%s", uniqId)
                NotifyList.add(uniqId)
            }
            val taskId = getTaskId()
            if (taskId != null && taskId.isNotEmpty()) {
                TaskNewsFragment.start(context, taskId)
                return@run
            }
            val newsId = newsId
            val newsType = newsType
            // Both newsId and newsType must be non-empty. The details screen gets a one-element id
            // list, and the category name is null when Category.fromId returns null.
            if (newsId != null && newsId.isNotEmpty() && newsType != null && newsType.isNotEmpty()) {
                NewsDetailsActivity.start(
                    context,
                    bundleOf(
                        "refer" to reference?.name,
                        "pushTitle" to pushTitle,
                        "com.obmemex.ralvevik.CATEGORY" to Category.fromId(newsType)?.name,
                        "newsId" to newsId,
                        "com.obmemex.ralvevik.NEWS_IDS" to listOf(newsId)
                    )
                )
                return@run
            }
            val topicId = topicId
            // A topicId made only of spaces is skipped here, unlike the isNotEmpty checks used for
            // the other ids.
            if (topicId != null && !topicId.isBlank()) {
                SingleTopicFragment.start(context, topicId, Category.TOPIC_TRACKER, reference)
                return@run
            }
            val pageId = pageId
            if (pageId != null && pageId.isNotEmpty()) {
                // Route the page id to its bottom tab or screen
                when (pageId) {
                    "2", "8", "331", "332", "630" -> {
                        // Several page ids share one tab; navigate passes the whole bundle along,
                        // so the destination can still read pageId.
                        navigate(R.id.menu_live)
                        return@run
                    }
                    "3", "25", "nowwatch" -> {
                        navigate(R.id.menu_watch)
                        return@run
                    }
                    "5" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "6" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "7" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "9" ->
                        startMarket(context)
                    "10", "11", "12" -> {
                        navigate(R.id.menu_news)
                        if (topicId != null && !topicId.isBlank()) {
                            val category: Category
                            category =
                                if ("10" == pageId) Category.TOPIC_TRACKER else Category.TAB_PROGRAM
                            when (pageId) {
                                "10", "11", "12" -> SingleTopicFragment.start(context, topicId, category, reference)
                                else -> {}
                            }
                        }
                    }
                    "13", "16", "24" -> {}
                    "14", "15" -> {
                        navigate(R.id.menu_setting)
                        return@run
                    }
                    "17" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "18" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "19" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "1", "4", "20" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "21" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                    "22" -> if (context is FragmentActivity) {
                        // The dialog needs a FragmentActivity's fragment manager; with any other
                        // context nothing is shown.
                        WeatherTrafficFragment.show((context as FragmentActivity).supportFragmentManager)
                    }
                    "23" -> startActivity(context, BreakingNewsActivity::class.java)
                    "26" -> {
                        navigate(R.id.menu_news)
                        return@run
                    }
                }
            } else if (url.toString().startsWith("http")) {
                // Reached only when pageId is null or empty; a null url turns into the text "null"
                // through toString and fails the http check.
                val targetId = targetId
                if (targetId != null && targetId.isNotEmpty()) {
                } else {
                    // An http url without a targetId opens the in-app web view, tagged with the
                    // reference name.
                    WebViewActivity.start(context, bundleOf("refer" to reference?.name, "url" to url))
                }
            }
        }
    }
}
