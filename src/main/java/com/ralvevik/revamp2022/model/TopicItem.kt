/*
 * Holds one Gson-deserialized topic record, where the JSON key "category" fills categoryId, and
 * exposes it through KNews by deriving category and image URLs from raw fields.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName
import com.obmemex.ralvevik.model.Category

data class TopicItem(
    val active: Boolean,
    @SerializedName("category")
    override val categoryId: String,
    val categoryName: Any,
    override val cp: String,
    override val dateDiffString: String,
    val image: String,
    val image2Url: String?,
    val image3Url: String?,
    val imageUrl: String?,
    val lastModifyDate: Long,
    val leading: String,
    override val newsId: String,
    val newsTags: String?,
    val newsTopics: String?,
    val pId: String,
    val publishDate: Long,
    val slugId: String?,
    val storyTitle: String?,
    val summary: String,
    override val title: String,
    val videoStatus: String,
    val viewCount: String,
    val vodUrl: String?,
    val webUrl: String?,
) : KNews {
    /**
     * A categoryId that Category.fromId cannot resolve, returning null, falls back to NEWS_LOCAL.
     */
    override val category: Category
        get() = Category.fromId(categoryId) ?: Category.NEWS_LOCAL

    override val thumbUrl: String?
        get() = posterUrl

    /**
     * Only an imageUrl starting with "http" passes; any other value or null yields null, and
     * thumbUrl reuses this result.
     */
    override val posterUrl: String?
        get() = imageUrl?.takeIf { it.startsWith("http") }
}
