/*
 * Routes a deep link, given as a URL or a Bundle, to a bottom-menu tab and optionally to a screen.
 * build reads whatever the setters last stored, first turns known appLink paths into a pageId,
 * then asks createBuild for a menu id and a target class. It then navigates the main NavController
 * to that tab, or starts MainActivity when no controller is reachable, and for the news tab may
 * launch the target through start. The link parameters live in one internal Bundle that the
 * getters read on every access.
 */
package com.ralvevik.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.dialog.WeatherTrafficFragment
import com.ralvevik.revamp2022.view.fragment.SingleTopicFragment
import com.ralvevik.revamp2022.view.fragment.TaskNewsFragment
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.revamp2022.view.ui.NewsDetailsActivity
import com.ralvevik.revamp2022.view.ui.WebViewActivity
import com.ralvevik.revamp2022.view.ui.newslist.WebChromeFragment
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity
import timber.log.Timber

class DeepLinkHandler(val context: Context) {

    private var refer = Reference.DEFAULT

    /**
     * Single mutable store for link parameters; the getters below read it live, so the pageId
     * written by build is seen by createBuild.
     */
    private val bundle: Bundle = bundleOf()

    private val pushTitle: String? get() = bundle.getString("pushTitle")
    private val newsId: String? get() = bundle.getString("newsId")
    private val newsType: String? get() = bundle.getString("newsType")
    private val pageId: String? get() = bundle.getString("pageId")
    private val taskId: String? get() = bundle.getString("taskId")
    private val topicId: String? get() = bundle.getString("topicId")
    private val uniqId: String? get() = bundle.getString("uniqId")
    private val url: String? get() = bundle.getString("url")
    private val targetId: String?
        get() = run {
            val targetIdQuery = url?.takeUnless {
                !it.startsWith("http")
            }?.let { Uri.parse(it) }?.getQueryParameter("targetId")
            targetIdQuery ?: bundle.getString("targetId")
        }
    private val appLink: String get() = bundle.getString("appLink") ?: "appLink"


    private fun createBuild(): Pair<Int, Class<*>?> {
        // The first match wins, in this order: taskId, newsId, topicId, pageId, then an http url
        // with no targetId; a bundle holding both taskId and newsId therefore opens
        // TaskNewsFragment.
        return when {
            !taskId.isNullOrEmpty() -> {
                Pair(R.id.menu_news, TaskNewsFragment::class.java)
            }

            !newsId.isNullOrEmpty() -> {
                Pair(R.id.menu_news, NewsDetailsActivity::class.java)
            }

            // Uses isNullOrBlank, so a whitespace-only topicId falls through, unlike the empty
            // checks on the other keys.
            !topicId.isNullOrBlank() -> {
                Pair(R.id.menu_news, SingleTopicFragment::class.java)
            }

            !pageId.isNullOrEmpty() -> {
                when (pageId) {
                    "3", "25", "nowwatch" -> {
                        Pair(R.id.menu_watch, null)
                    }

                    "2", "8", "331", "332", "630" -> {
                        Pair(R.id.menu_live, null)
                    }

                    "14", "15" -> {
                        Pair(R.id.menu_setting, null)
                    }

                    "9" -> {
                        Pair(R.id.menu_news, null)
                    }

                    "22" -> {
                        Pair(R.id.menu_news, WeatherTrafficFragment::class.java)
                    }

                    "23" -> {
                        Pair(R.id.menu_news, BreakingNewsActivity::class.java)
                    }

                    else -> {
                        Pair(R.id.menu_news, null)
                    }
                }
            }

            // On a null url, toString yields "null", which fails the http check.
            url.toString().startsWith("http") && targetId.isNullOrEmpty() -> {
                Pair(R.id.menu_news, WebViewActivity::class.java)
            }

            else -> {
                Pair(R.id.menu_news, null)
            }
        }
    }

    fun start(target: Class<out Any>?) {
        // A class with no branch here, including null, does nothing.
        when (target) {
            TaskNewsFragment::class.java -> {
                FragmentContainerActivity.start(
                    context,
                    TaskNewsFragment::class.java,
                    bundle
                )
            }

            SingleTopicFragment::class.java -> {
                FragmentContainerActivity.start(
                    context,
                    SingleTopicFragment::class.java,
                    bundle
                )
            }

            WebChromeFragment::class.java -> {
                FragmentContainerActivity.start(
                    context,
                    WebChromeFragment::class.java,
                    bundle
                )
            }

            NewsDetailsActivity::class.java -> {
                context.startActivity(NewsDetailsActivity::class.java, bundle)
            }

            BreakingNewsActivity::class.java -> {
                context.startActivity(BreakingNewsActivity::class.java, bundle)
            }

            WebViewActivity::class.java -> {
                context.startActivity(WebViewActivity::class.java, bundle)
            }

            WeatherTrafficFragment::class.java -> {
                (context as? AppCompatActivity)?.let {
                    WeatherTrafficFragment.show(it.supportFragmentManager)
                }
            }
        }
    }

    private fun navigate(menuId: Int) {
        NavOptions.Builder().run {
            // Pops back to the news destination without removing it, and saves the state of what
            // is popped.
            setPopUpTo(R.id.menu_news, false, true)
            build()
        }.let {
            // navigate returns Unit, so the elvis branch runs only when no NavController is found,
            // and MainActivity is started with the bundle instead.
            getNavController()?.navigate(menuId, bundle, it)
        } ?: MainActivity.start(context, bundle)
    }

    private fun getNavController(): NavController? {
        // Only a MainActivity behind the context supplies a controller; anything else yields null.
        return (context.getActivityContext() as? MainActivity)?.navController
    }


    fun setUrl(url: String) = apply {
        try {
            // If the conversion throws, the error is logged and the previous bundle stays.
            setBundle(url.toUri().toBundle())
        } catch (e: Exception) {
            Timber.e(e, "setUrl: %s", e.message)
        }
    }

    fun setBundle(bundle: Bundle?) = apply {
        Timber.e("setBundle: %s", bundle)
        // Replaces rather than merges: old keys are cleared first, and a null bundle leaves the
        // store empty.
        this.bundle.clear()
        bundle?.let { this.bundle.putAll(it) }
    }

    fun setRefer(refer: Reference) = apply {
        this.refer = refer
    }

    fun build(
        firstTime: Boolean = false,
    ) {
        Timber.e("build: %s / %s", firstTime, bundle)
        try {
            // Known appLink paths overwrite pageId; for example, a link with path
            // "/mobile/live630" sets pageId "630", which createBuild maps to menu_live.
            val path = bundle.getString("appLink").orEmpty().toUri().path
            if (path != null) {
                when (path) {
                    "/home/live" -> bundle.putString("pageId", "332")
                    "/home/live331a" -> bundle.putString("pageId", "331")
                    "/home/live630" -> bundle.putString("pageId", "630")
                    "/mobile/live" -> bundle.putString("pageId", "332")
                    "/mobile/live331a" -> bundle.putString("pageId", "331")
                    "/mobile/live630" -> bundle.putString("pageId", "630")
                }
            }
        } catch (e: Exception) {
            Timber.e("build: %s", e.message)
        }
        val (menuId, target) = createBuild()
        if (firstTime) {
            // On the first call, the main graph is set with the bundle as its start arguments.
            getNavController()?.setGraph(R.navigation.nav_graph_main, bundle)
        }
        when (menuId) {
            R.id.menu_news -> {
                // A news link with no target switches to the news tab unless this is the first
                // build; start then launches the target and does nothing for null.
                if (target == null && !firstTime) {
                    navigate(menuId)
                }
                start(target)
                Timber.d("setupNavController, %s", bundle)
            }

            R.id.menu_live, R.id.menu_watch, R.id.menu_setting -> {
                Timber.d("setupNavController, %s", bundle)
                // The live, watch and setting tabs are navigated to even on the first build.
                navigate(menuId)
            }
        }
    }

    companion object {
        fun with(context: Context): DeepLinkHandler {
            return DeepLinkHandler(context)
        }
    }
}
