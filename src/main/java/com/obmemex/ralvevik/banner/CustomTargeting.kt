/*
 * Exposes targeting fields of a news item and its category, joins them into an ampersand-separated
 * key=value string, and URL-encodes that string as one value. Tag and topic names are
 * comma-joined.
 */
package com.obmemex.ralvevik.banner

import android.net.Uri
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.core.News
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class CustomTargeting(val news: News, val category: Category) {
    val newsId: String get() = news.newsId
    val tagList: List<String>? get() = news.tags?.map { it.tagName }
    val newsTags: String? get() = tagList?.joinToString(",")
    val topicList: List<String>? get() = news.topics?.map { it.topicName }
    val newsTopics: String? get() = topicList?.joinToString(",")
    fun getCategoryId(): String? = news.category?.id
    val newsRefer get() = category.title
    val newsCp get() = news.cp

    /**
     * Null tags, topics or category id are concatenated as the text null.
     */
    val queryString: String
        get() = "Now_newsId=" + newsId +
                "&Now_newsCat=" + getCategoryId() +
                "&Now_newsCp=" + newsCp +
                "&Now_newsTags=" + newsTags +
                "&Now_newsTopics=" + newsTopics +
                "&Now_newsRefer=" + newsRefer +
                "&Now_newsLive=false"

    /**
     * Encodes the whole query, so = and & become %3D and %26; returns null only if UTF-8 is
     * unsupported.
     */
    val customTag: String?
        get() {
            try {
                return URLEncoder.encode(
                    queryString,
                    "UTF-8"
                )
            } catch (e: UnsupportedEncodingException) {
                return null
            }
        }

    /**
     * Builds just the scheme, the host and the two path segments.
     */
    val adTagUrl: String
        get() = Uri.Builder().apply {
            scheme("https")
            authority("pubads.g.doubleclick.net")
            appendPath("gampad")
            appendPath("ads")
        }.build().toString()
}
