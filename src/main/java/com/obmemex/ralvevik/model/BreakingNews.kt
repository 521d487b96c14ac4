/*
 * Holds one breaking-news item and derives display values from it: whether it is live, an image
 * URL, and its ticker lines. getImage overwrites the stored imageUrl with a timestamped version on
 * each call, and getImageList wraps that result in a KImage.
 */
package com.obmemex.ralvevik.model

import android.net.Uri
import com.ralvevik.revamp2022.model.KImage
import timber.log.Timber

data class BreakingNews(
    val bkNewsId: Int = 0,
    val title: String?,
    val summary: String?,
    var imageUrl: String?,
    val type: String?,
    val publish: String?,
    val active: String?,
    val bkNewsTickerList: List<String>?
) {
    companion object {
        private const val TYPE_ONE = "1"
        private const val TYPE_TWO = "2"
    }

    /**
     * True only when type is "2" and both active and publish are "1"; a null in any of them gives
     * false.
     */
    fun isActivated(): Boolean {
        return TYPE_TWO == type && TYPE_ONE == active && TYPE_ONE == publish
    }


    /**
     * Adds an "r" query parameter holding the current time in milliseconds and stores the result
     * back into imageUrl. If parsing throws, the exception is logged and the old value is kept; a
     * null URL ends as "".
     */
    fun getImage(): String {
        try {
            imageUrl =
                Uri.parse(imageUrl).buildUpon().let { builder ->
                    builder.appendQueryParameter("r", System.currentTimeMillis().toString())
                    builder.build().toString()
                }
        } catch (e: Exception) {
            Timber.d(e, "-47, :%s", e.message)
        }
        return imageUrl ?: ""
    }

    fun getImageList(): List<KImage> {
        return listOf(KImage(getImage()))
    }

    fun getTickerList(): List<String> {
        return bkNewsTickerList ?: emptyList()
    }

    fun getSubList(): List<String> {
        // Returns at most the first three ticker lines, or fewer if the list is shorter or null.
        return getTickerList().take(3)
    }
}
