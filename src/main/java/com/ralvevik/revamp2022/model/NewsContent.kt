/*
 * Holds one block of news content, made of text and photos, that Gson fills from JSON and Android
 * can pass in a Parcel. The JSON key "text" maps to title, and the text getter returns title
 * passed through trimAll. writeToParcel writes title, viewType, the photo count and each photo,
 * and Creator reads them back in that same order.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralvevik.utils.trimAll

data class NewsContent (
    @SerializedName("text")
    val title: String,
    val viewType: Int,
    val photos: List<KImage>
) : Parcelable {

    val text get() = title.trimAll()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsContent> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(viewType)
        // The photo count written here tells createFromParcel how many KImage entries to read
        // before stopping.
        parcel.writeInt(photos.size)
        for (i in photos) {
            i.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<NewsContent> {
        override fun createFromParcel(parcel: Parcel): NewsContent {
            return NewsContent(
                parcel.readString()!!,
                parcel.readInt(),
                (0 until parcel.readInt()).map { KImage.CREATOR.createFromParcel(parcel) }
            )
        }
        override fun newArray(size: Int): Array<NewsContent?> {
            return arrayOfNulls(size)
        }
    }
}
