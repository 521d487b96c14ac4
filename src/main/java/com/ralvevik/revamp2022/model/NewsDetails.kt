/*
 * Extends KNews with detail properties whose defaults are empty lists, blank, null or false, so
 * implementers override only what they carry.
 */
package com.ralvevik.revamp2022.model

interface NewsDetails : KNews {
    val newsContents: List<KNewsContent>
    get() = emptyList()

    val newsRefer: String
        get() = category.title

    val imageList: List<KImage>
        get() = emptyList()

    val urlCaptions: List<KUrlCaptions>
        get() = emptyList()

    /**
     * Follows any override of newsTags, since it maps the tags again on each read.
     */
    val tagList: List<String>
        get() = newsTags.map { it.tag }

    val pId: String
        get() = ""

    val pageLayoutType: String?
        get() = null

    val videoIsReady: Boolean get() = false

    val topicList: List<String>
        get() = newsTopics.map { it.topicId }

    val newsTags: List<KNewsTag>
        get() = emptyList()

    val newsTopics: List<KNewsTopic>
        get() = emptyList()
}
