/*
 * Holds a URL, caption and seq string, and makes them Parcelable so they can be passed between
 * Android components.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class KUrlCaptions(
    val url: String,
    val caption: String,
    val seq: String
) : Parcelable {
    /**
     * CREATOR is the object Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<KUrlCaptions> {
        override fun createFromParcel(parcel: Parcel): KUrlCaptions {
            return KUrlCaptions(parcel)
        }

        override fun newArray(size: Int): Array<KUrlCaptions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings in the order writeToParcel writes them; a null string throws at the !!
     * assertion.
     */
    private constructor(parcel: Parcel) : this(
        url = parcel.readString()!!,
        caption = parcel.readString()!!,
        seq = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(caption)
        parcel.writeString(seq)
    }

    override fun describeContents(): Int {
        return 0
    }
}
