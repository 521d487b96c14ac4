/*
 * Holds one topic record read by Gson, pairing image names with URLs; SerializedName maps the JSON
 * keys image3Url, image4Url and image5Url onto posterUrl, widgetUrl and bannerUrl.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches unannotated properties by their exact names, so renaming one changes which JSON key
 * fills it.
 */
data class TopicInfo(
    val topicId: String,
    val topicName: String,
    val active: Boolean,
    val image: String,
    val image2: String,
    val image2Url: String,
    val image3: String,
    @SerializedName("image3Url")
    val posterUrl: String,
    val image4: String,
    @SerializedName("image4Url")
    val widgetUrl: String,
    val image5: String,
    @SerializedName("image5Url")
    val bannerUrl: String,
    val image6: String,
    val image6Url: String,
    val image7: String,
    val image7Url: String,
    val imageUrl: String,
    val lastModifyDate: Long,
    val publishDate: Long,
    val rank: String,
    val unPublishDate: Long
)
