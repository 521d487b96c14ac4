/*
 * Carries a channel's stream details (channel id, optional VAST URL, adaptive URL and DRM token)
 * through a Parcel. writeToParcel writes the four strings in declaration order and Creator reads
 * them back in that same order. A null parcel throws NullPointerException, and so does a null for
 * any field except vastUrl.
 */
package com.ralvevik.revamp2022.view.player

import android.os.Parcel
import android.os.Parcelable

data class StreamData(
    val channelId: String,
    val vastUrl: String?,
    val adaptiveUrl: String,
    val drmToken: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamData> = Creator()
    }

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, or the fields will shift into
     * the wrong properties.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = dest
        ?.run {
            writeString(channelId)
            writeString(vastUrl)
            writeString(adaptiveUrl)
            writeString(drmToken)
        }
        ?: throw NullPointerException()

    class Creator : Parcelable.Creator<StreamData> {

        // The first read's `?: throw` guarantees source is non-null, which lets the later reads
        // call source directly.
        override fun createFromParcel(source: Parcel?): StreamData = StreamData(
            channelId = source?.readString() ?: throw NullPointerException(),
            vastUrl = source.readString(),
            adaptiveUrl = source.readString() ?: throw NullPointerException(),
            drmToken = source.readString() ?: throw NullPointerException(),
        )

        // Returns an array of the requested size with every slot null.
        override fun newArray(size: Int) = arrayOfNulls<StreamData>(size)
    }
}
