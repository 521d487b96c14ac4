/*
 * KNews is the shared contract for news items: implementers supply newsId, title, posterUrl and
 * dateDiffString, and the defaults derive the rest. The provider comes from cp, the category from
 * categoryId or the id's length, and the comment and share links from categoryId and category.
 */
package com.ralvevik.revamp2022.model

import android.content.Context
import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.data.remote.model.Provider
import com.obmemex.ralvevik.model.Category

interface KNews {
    val newsId: String
    val title: String

    val thumbUrl: String?
        get() = posterUrl
    val posterUrl: String?
    val posterCaption: String?
        get() = null
    val dateDiffString: String
    /**
     * toString() turns a null posterUrl into "null", so a missing poster gives false rather than
     * throwing.
     */
    val hasPoster: Boolean
        get() = posterUrl.toString().startsWith("http")

    val cp: String
        get() = "12"

    fun getCP(context: Context): Provider {
        return Provider.fromId(context, cp)
    }
    @Deprecated("", ReplaceWith("use provider instead"))
    val cpName: String?
        get() {
            val provider = AppConfig.providerId(cp)
            if (provider!=null)
                return provider.title
            return null
        }

    val categoryId: String?
        get() = null

    val category: Category
        get() {
            if (categoryId == null) {
                // With no categoryId, an id longer than nine characters counts as sports, e.g. a
                // ten-character id gives NEWS_SPORTS.
                if (newsId.length > 9) {
                    return Category.NEWS_SPORTS
                }
                return Category.NEWS_LOCAL
            } else {
                val category = Category.fromId(categoryId)
                return category ?: Category.NEWS_LOCAL
            }
        }

    val commentUrl: String
        get() {
            if (categoryId == "SPORTS")
                return "https://news.ralvolin.com/appAsset/fbComments.jsp?newsId=${newsId}&catId=SPORTS"
            return "https://news.ralvolin.com/appAsset/fbComments.jsp?newsId=${newsId}&catId=${categoryId}"
        }

    val shareUrl: String
        get() {
            // Checks run in order: 501, 502 and SPORTS get fixed paths, and SPORTS also prefixes
            // the id with sp. Otherwise the category's web_cat path is used, and newsDetails is
            // the last fallback.
            if (categoryId == "501")
                return String.format("https://news.ralvolin.com/home/life/player?newsId=%s", newsId)
            else if (categoryId == "502")
                return String.format("https://news.ralvolin.com/home/technology/player?newsId=%s", newsId)
            else if (categoryId == "SPORTS")
                return String.format("https://news.ralvolin.com/home/sports/player?newsId=sp%s", newsId)
            else if (category.web_cat != null)
                return String.format("https://news.ralvolin.com%s/player?newsId=%s", category.web_cat, newsId)
            return String.format("https://news.ralvolin.com/revamp2014/newsDetails.jsp?newsId=%s", newsId)
        }
}
