/*
 * Carries one news item that Gson deserializes, and exposes it through the NewsDetails properties,
 * working out the poster, caption and video readiness from raw fields. Identity rests on newsId
 * alone, so equals and hashCode ignore every other field. Parceling writes each field in
 * declaration order and puts each list's size before its elements. CREATOR reads them back in
 * exactly that order, so the two must change together.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KRalveVik(
    @SerializedName("category") override val categoryId: String?,
    val categoryName: String?,
    override val cp: String,
    override val dateDiffString: String,
    val image: String?,
    val image2Url: String?,
    val image3Url: String?,
    override val imageList: List<KImage>,
    val imageUrl: String?,
    val lastModifyDate: Long,
    val newsContent: List<KNewsContent>,
    override val newsId: String,
    override val newsTags: List<KNewsTag>,
    override val newsTopics: List<KNewsTopic>,
    override val pageLayoutType: String?,
    val publishDate: Long,
    @SerializedName("pId") val videoId: String?,
    val storyTitle: String?,
    override val title: String,
    val type: String,
    override val urlCaptions: List<KUrlCaptions>,
    val videoStatus: String,
    val viewCount: String,
    val vodUrl: String?,
    val webUrl: String,
) : Parcelable, NewsDetails {

    /**
     * A missing video id becomes an empty string rather than null.
     */
    override val pId: String get() = videoId.orEmpty()

    /**
     * The thumbnail reuses the poster, so it is null whenever imageUrl does not start with "http".
     */
    override val thumbUrl: String? get() = posterUrl

    // Only an image URL starting with "http" counts as a poster
    override val posterUrl: String? get() = if (imageUrl.orEmpty().startsWith("http")) imageUrl else null

    /**
     * Takes the caption of the first imageList entry whose imageUrl equals posterUrl, or null if
     * no entry matches.
     */
    override val posterCaption: String? get() = imageList.find { it.imageUrl == posterUrl }?.caption

    /**
     * Only the status string "2" marks the video as ready; any other value, including an empty
     * one, does not.
     */
    override val videoIsReady: Boolean get() = videoStatus == "2"

    override val newsContents: List<KNewsContent> get() = listOf()

    override fun equals(other: Any?): Boolean {
        return other is KRalveVik && other.newsId == newsId
    }

    /**
     * Hashes only newsId to stay consistent with equals, so two items with the same newsId
     * collapse into one entry in sets and maps.
     */
    override fun hashCode(): Int = newsId.hashCode()

    override fun toString(): String {
        return "KRalveVik(newsId='$newsId', title='$title')"
    }

    override fun describeContents() = 0

    /**
     * No trailing Unit is needed here because the last call, writeString, already returns Unit.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(categoryId)
        writeString(categoryName)
        writeString(cp)
        writeString(dateDiffString)
        writeString(image)
        writeString(image2Url)
        writeString(image3Url)
        writeInt(imageList.size)
        // Each element writes itself into the same parcel, so its data sits inline between the
        // list size and the next field.
        imageList.forEach { it.writeToParcel(this, flags) }
        writeString(imageUrl)
        writeLong(lastModifyDate)
        writeInt(newsContent.size)
        newsContent.forEach { it.writeToParcel(this, flags) }
        writeString(newsId)
        writeInt(newsTags.size)
        newsTags.forEach { it.writeToParcel(this, flags) }
        writeInt(newsTopics.size)
        newsTopics.forEach { it.writeToParcel(this, flags) }
        writeString(pageLayoutType)
        writeLong(publishDate)
        writeString(videoId)
        writeString(storyTitle)
        writeString(title)
        writeString(type)
        writeInt(urlCaptions.size)
        urlCaptions.forEach { it.writeToParcel(this, flags) }
        writeString(videoStatus)
        writeString(viewCount)
        writeString(vodUrl)
        writeString(webUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KRalveVik> {
            // Arguments follow the constructor order, which matches the write order. Each
            // List(readInt()) builds exactly as many elements as the writer counted; for example,
            // a stored size of 2 reads two KImage records before moving on to imageUrl. Non-null
            // fields use !!, so a parcel that holds null in one of those positions throws
            // NullPointerException.
            override fun createFromParcel(source: Parcel): KRalveVik = source.run {
                KRalveVik(
                    readString(),
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    List(readInt()) { KImage.CREATOR.createFromParcel(source) },
                    readString(),
                    readLong(),
                    List(readInt()) { parcelableCreator<KNewsContent>().createFromParcel(source) },
                    readString()!!,
                    List(readInt()) { parcelableCreator<KNewsTag>().createFromParcel(source) },
                    List(readInt()) { KNewsTopic.CREATOR.createFromParcel(source) },
                    readString(),
                    readLong(),
                    readString(),
                    readString(),
                    readString()!!,
                    readString()!!,
                    List(readInt()) { KUrlCaptions.CREATOR.createFromParcel(source) },
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                )
            }
            override fun newArray(size: Int): Array<KRalveVik?> = arrayOfNulls(size)
        }
    }
}
