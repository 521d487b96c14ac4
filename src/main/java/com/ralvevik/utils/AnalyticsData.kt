/*
 * Holds a flat copy of a news item's display and tagging fields as a NewsDetails. The KNews
 * constructor copies the item's own fields and takes the video flag, CP name, topics and tags as
 * arguments, defaulting to false, null and empty lists. The KRalveVik constructor fills those four
 * from the item itself by delegating to the KNews constructor. The companion from chooses between
 * the two by runtime type.
 */
package com.ralvevik.utils

import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KNewsTag
import com.ralvevik.revamp2022.model.KNewsTopic
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.NewsDetails
import com.obmemex.ralvevik.model.Category

class AnalyticsData(
    override val newsId: String,
    override val categoryId: String,
    override val title: String,
    override val dateDiffString: String,
    override val category: Category,
    override val thumbUrl: String?,
    override val posterUrl: String?,
    override val videoIsReady: Boolean,
    override val cpName: String?,
    override val newsTopics: List<KNewsTopic>,
    override val newsTags: List<KNewsTag>,
) : NewsDetails {

    /**
     * categoryId is taken from category.id, so objects built this way always have the two agree.
     */
    constructor(
        data: KNews,
        videoIsReady: Boolean = false,
        cpName: String? = null,
        newsTopics: List<KNewsTopic> = emptyList(),
        newsTags: List<KNewsTag> = emptyList(),
    ) : this(
        newsId = data.newsId,
        categoryId = data.category.id,
        title = data.title,
        dateDiffString = data.dateDiffString,
        category = data.category,
        thumbUrl = data.thumbUrl,
        posterUrl = data.posterUrl,
        videoIsReady = videoIsReady,
        cpName = cpName,
        newsTopics = newsTopics,
        newsTags = newsTags,
    )

    /**
     * KRalveVik supplies its own video flag, CP name, topics and tags.
     */
    constructor(data: KRalveVik) : this(
        data = data,
        videoIsReady = data.videoIsReady,
        cpName = data.cpName,
        newsTopics = data.newsTopics,
        newsTags = data.newsTags,
    )

    /**
     * Prints the fields in reverse declaration order; as a plain class, equality stays by
     * identity.
     */
    override fun toString(): String {
        return "AnalyticsData(newsTags=$newsTags, newsTopics=$newsTopics, cpName=$cpName, " +
            "videoIsReady=$videoIsReady, posterUrl=$posterUrl, thumbUrl=$thumbUrl, category=$category, " +
            "dateDiffString='$dateDiffString', title='$title', categoryId='$categoryId', newsId='$newsId')"
    }

    companion object {

        /**
         * The branches look alike, but the smart cast makes the first one pick the KRalveVik
         * constructor. Other KNews get default values.
         */
        fun from(news: KNews) = when (news) {
            is KRalveVik -> AnalyticsData(news)
            else -> AnalyticsData(news)
        }
    }
}
