/*
 * Holds an image caption, three URL variants and a seq string, made Parcelable. Writing and
 * reading must keep the same five-field order.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class KImage(val caption:String?, val image2Url: String, val image3Url: String, val imageUrl: String, val seq: String): Parcelable {

    /**
     * Fills all three URLs with one value, caption and seq with empty strings.
     */
    constructor (image: String): this("", image, image, image, "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeString(image2Url)
        dest.writeString(image3Url)
        dest.writeString(imageUrl)
        dest.writeString(seq)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KImage> = Creator ()
    }

    class Creator : Parcelable.Creator<KImage> {
        /**
         * Only caption may be null here; the !! reads throw otherwise.
         */
        override fun createFromParcel(source: Parcel) = KImage(
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<KImage>(size)
    }
}
