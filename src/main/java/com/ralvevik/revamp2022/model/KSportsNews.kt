package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralvevik.utils.timeAgo

data class KSportsNews(
    val contentChi: String,
    val createDate: Long,
    @SerializedName("dateDiffString") val dateString: String?,
    val deleted: Boolean,
    val focus: Boolean,
    @SerializedName("headlineChi") override val title: String,
    val headlineEng: String?,
    val keyword: List<String>,
    val lastModifyDate: Long,
    val matchId: String,
    override val newsId: String,
    val newsPhotos: List<KNewsPhoto>,
    val newsVideos: List<NewsVideos>,
    val newsSubType: String,
    val newsType: String,
    val publishDate: Long,
    val rate: String,
    val summaryChi: String
) : Parcelable, KNews {


    override val posterCaption: String?
        get(){ return newsPhoto?.caption }

    private val newsPhoto: KNewsPhoto?
        get() {
            // Takes the first photo whose sizeType is "3", or null if there is none.
            return newsPhotos.find { it.sizeType == "3" }
        }

    override val dateDiffString: String
        get() {
            // Uses the server-supplied string when present, otherwise computes it from
            // publishDate.
            return if (dateString != null) dateString else publishDate.timeAgo
        }


    override val categoryId: String
        get() {
            return "SPORTS"
        }

    override val posterUrl: String?
        get() {
            // Falls back to the first video's image when no photo matches. The result is null when
            // there are neither.
            return if (newsPhoto?.imageFileUrl != null) newsPhoto!!.imageFileUrl else newsVideos.firstOrNull()?.videoImageFile1
        }

    fun getImageList(): List<KImage> {
        // A null posterUrl becomes the string "null" here, fails the "http" check, and gives an
        // empty list.
        if (posterUrl.toString().startsWith("http"))
            return listOf(KImage(caption = posterCaption ?: "", small = posterUrl.toString(), medium = posterUrl.toString(), large = posterUrl.toString(), "1"))
        return listOf()
    }


    /**
     * Field order here must match the read order in createFromParcel exactly, since the parcel
     * carries no field names. Adding, removing or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentChi)
        parcel.writeLong(createDate)
        parcel.writeString(dateString)
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeInt(if (focus) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(headlineEng)
        parcel.writeStringList(keyword)
        parcel.writeLong(lastModifyDate)
        parcel.writeString(matchId)
        parcel.writeString(newsId)
        // Each list is written as its size followed by the elements, which lets the reader build a
        // List of that length.
        parcel.writeInt(newsPhotos.size)
        for (c in newsPhotos)
            c.writeToParcel(parcel, flags)
        parcel.writeInt(newsVideos.size)
        for (c in newsVideos)
            c.writeToParcel(parcel, flags)
        parcel.writeString(newsSubType)
        parcel.writeString(newsType)
        parcel.writeLong(publishDate)
        parcel.writeString(rate)
        parcel.writeString(summaryChi)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KSportsNews> {
        override fun createFromParcel(parcel: Parcel): KSportsNews {
            // Arguments are read in the same order writeToParcel wrote them. The !! reads are the
            // non-null fields, so a null written there fails on read.
            return KSportsNews(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { KNewsPhoto.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { NewsVideos.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KSportsNews?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KSportsNews> = Creator()
    }
}
