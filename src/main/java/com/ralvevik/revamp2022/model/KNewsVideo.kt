/*
 * Carries a news video's identifiers and image file references as a Parcelable, so Android can
 * pass it between components. writeToParcel writes four strings and createFromParcel reads them
 * back, so both must keep the same field order.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class KNewsVideo (
    val newsId: String,
    val tvVideoId: String,
    val videoImageFile1: String,
    val videoImageFile1Url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newsId)
        parcel.writeString(tvVideoId)
        parcel.writeString(videoImageFile1)
        parcel.writeString(videoImageFile1Url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KNewsVideo> {
        /**
         * Reads in the order writeToParcel wrote. Each `!!` throws if a string comes back null,
         * since every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): KNewsVideo {
            return KNewsVideo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KNewsVideo?> {
            return arrayOfNulls(size)
        }
    }
}
