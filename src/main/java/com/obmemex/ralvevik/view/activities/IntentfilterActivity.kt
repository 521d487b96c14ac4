/*
 * Takes an incoming intent, merges its extras with the URI's scheme, path and query parameters
 * into one bundle, rebuilds an internal deep link from it and forwards that link with a Reference
 * source. onCreate passes its launch intent to onNewIntent, so first launch and re-delivery share
 * one path. Every getter reads the shared bundle, so the URI values must be written before
 * getSchemeFromUri and getReference run. The activity finishes after forwarding to the main screen
 * or the splash screen.
 */
package com.obmemex.ralvevik.view.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.obmemex.ralvevik.helpers.ActivityHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import timber.log.Timber

class IntentfilterActivity: Activity() {
    companion object {
        private const val APP_SCHEME = "nownewsapp"
    }

    /**
     * Built once, on first access, from the launch intent's extras, or as a fresh bundle when
     * there are none. onNewIntent mutates this same instance and every getter reads it.
     */
    private val bundle by lazy {
        Timber.e("-13, :%s", 11)
        intent?.extras ?: Bundle().apply {
            putString("name", "xxx")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundColor(Color.BLACK)
        // Sends the launch intent through the same handling as a re-delivered one.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("-23, onNewIntent:%s", bundle)
        intent?.data?.apply {
            bundle.apply {
                putString("uriScheme", this@apply.scheme)
                putString("uriPath", this@apply.path)
                this@apply.queryParameterNames.forEach { name ->
                    putString(name, getQueryParameter(name))
                }
            }
        } ?: run {
            bundle.apply {
                putString("uriScheme", APP_SCHEME)
                putString("uriPath", "")
            }
        }
        bundle.keySet()?.forEach {
            Timber.d("-26, extra:%s ==> %s", it, bundle[it])
        }
        Timber.e("-43, onNewIntent:%s", this.getSchemeFromUri())
        Timber.d("-43, onNewIntent:newsId=%s, newsType=%s, taskId=%s, topicId=%s, pageId=%s, refer=%s, targetUrl=%s",
            this.getNewsId(), this.getNewsType(), this.getTaskIdExtra(), this.getTopicId(), this.getPageId(), this.getRefer(), this.getTargetUrl())
        // Both branches forward the same deep link and reference; only the target differs.
        if (MainActivity.isOpened()) {
            ActivityHelper.start(this, getSchemeFromUri(), getReference())
        } else {
            SplashActivity.start(this, getSchemeFromUri(), getReference())
        }
        super.finish()
    }
    
    private fun getUrl() = bundle.getString("url")
    private fun getPath() = bundle.getString("uriPath", "")
    /**
     * Removes every "sp" occurrence, so "sp12" becomes "12".
     */
    private fun getNewsId() = bundle.getString("newsId")?.replace("sp", "")
    private fun getTaskIdExtra() = bundle.getString("taskId")
    private fun getTopicId() = bundle.getString("topicId")
    private fun getUniqId() = bundle.getString("uniqId")
    private fun getRefer() = bundle.getString("refer")
    private fun getTargetUrl() = bundle.getString("target_url")
    private fun getScheme(): String? = bundle.getString("uriScheme")
    /**
     * The first matching case wins. "Share" maps to SHARE only for http links; otherwise it falls
     * through to the later cases. Any other http link becomes SEARCH_ENGINE, and a non-empty
     * target_url gives FACEBOOK.
     */
    private fun getReference(): Reference {
        return when {
            getRefer() == "Widget" -> Reference.WIDGET
            getRefer() == "Push" -> Reference.PUSH
            getRefer() == "weather" -> Reference.PUSH
            getRefer() == "Share" && isAppLink() -> Reference.SHARE
            isAppLink() ->Reference.SEARCH_ENGINE
            getTargetUrl()?.isNotEmpty() == true -> Reference.FACEBOOK
            else -> Reference.SCHEME
        }
    }
    
    /**
     * Matches both http and https, and is false when no scheme is stored.
     */
    private fun isAppLink() = getScheme()?.startsWith("http") ?: false
    private fun isDeepLink() = getScheme() == APP_SCHEME

    // Builds the internal deep link, preferring news, then task, topic, url and finally the page.
    private fun getSchemeFromUri(): String {
        return Uri.Builder().apply {
            scheme(APP_SCHEME)
            authority("news.ralvolin.com")
            path("home")
            appendQueryParameter("uniqId", getUniqId())
            if (!this@IntentfilterActivity.getNewsId().isNullOrEmpty()) {
                appendQueryParameter("newsId", getNewsId())
                appendQueryParameter("newsType", getNewsType())
            } else if (!this@IntentfilterActivity.getTaskIdExtra().isNullOrEmpty()) {
                appendQueryParameter("taskId", getTaskIdExtra())
            } else if (!this@IntentfilterActivity.getTopicId().isNullOrEmpty()) {
                appendQueryParameter("pageId", getPageId())
                appendQueryParameter("topicId", getTopicId())
            } else if (!this@IntentfilterActivity.getUrl().isNullOrEmpty()) {
                appendQueryParameter("url", getUrl())
            } else {
                appendQueryParameter("pageId", getPageId())
            }
        }.toString()
    }
    
    private fun getWebCat(): String {
        // Example: "/mobile/sports" becomes "sports", and "/mobile/detail" becomes an empty
        // string.
        return this@IntentfilterActivity.getPath().replace("/player", "").replace("/mobile", "").replace("/home","").replace("/detail", "").replace("/", "")
    }
    private fun getPageId(): String {
        // App links take the page from the path's category. Other schemes use the pageId value,
        // and both fall back to "21".
        return when(isAppLink()) {
            true -> Category.fromWebCat(getWebCat())?.pageId ?: "21"
            false-> bundle.getString("pageId", "21")
        }
    }
    private fun getNewsType(): String {
        // A category matched from the path takes precedence over any newsType value in the bundle.
        return Category.fromWebCat(getWebCat())?.id ?: bundle.getString("newsType", "119")
    }    
}
