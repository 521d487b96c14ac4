/*
 * Holds one parcelable content block of a news item; computed properties classify the block by
 * newsType, or as a YouTube link, and give null-free, trimmed text.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcelable
import com.ralvevik.utils.trimAll
import kotlinx.parcelize.Parcelize

@Parcelize
data class KNewsContent(
    val newsType: String = "text",
    val sequence: String = "",
    val value: String? = "",
    val imageUrl: String = "",
    val image2Url: String = "",
    val image3Url: String = "",
    val photos: List<KImage> = ArrayList()
) : Parcelable {
    /**
     * Maps a null value to an empty string, so the checks below and newsText never see null.
     */
    val newsValue: String
        get() = value ?: ""

    val isUrl: Boolean
        get() = newsType == "url"

    val isImage: Boolean
        get() = newsType == "image"

    val isYoutube: Boolean
        get() = isUrl && (newsValue.contains("youtu.be") || newsValue.contains("youtube.com"))

    val newsText: String
        get() = newsValue.trimAll()
}
