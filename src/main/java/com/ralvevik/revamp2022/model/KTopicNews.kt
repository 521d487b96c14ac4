/*
 * Maps a Gson-read topic record onto KNews: topicId serves as the news id, the category is fixed,
 * and image5Url feeds both poster and thumbnail.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName
import com.obmemex.ralvevik.model.Category

data class KTopicNews(
    val active: Boolean,
    val image5: String,
    val image5Url: String?,
    val image6: String,
    val image6Url: String,
    val image7: String,
    val image7Url: String,
    val imageUrl: String,
    val lastModifyDate: Long,
    val news: List<TopicItem>,
    val publishDate: Long,
    val rank: String,
    val topicId: String,
    @SerializedName("topicName")
    override val title: String,
    val unPublishDate: Long,
) : KNews {
    override val newsId: String
        get() = topicId
    /**
     * Always empty for topics.
     */
    override val dateDiffString: String
        get() = ""
    override val category: Category
        get() = Category.TAB_SEARCH
    override val posterUrl: String?
        get() = when (image5Url?.startsWith("http")) {
            true -> image5Url
            else -> null
        }
    override val thumbUrl: String?
        get() = posterUrl

    override fun toString(): String = "T:$title"
}
