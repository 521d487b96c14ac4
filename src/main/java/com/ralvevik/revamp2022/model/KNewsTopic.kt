/*
 * A topic with an id and a name that can travel in an Android Parcel. Both strings are written and
 * read back in the same order.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class KNewsTopic(
    val topicId: String,
    val topicName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(topicId)
        writeString(topicName)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNewsTopic> = object : Parcelable.Creator<KNewsTopic> {
            override fun createFromParcel(source: Parcel): KNewsTopic = source.run {
                // Reads happen in the order writeToParcel wrote them, so a null string at either
                // position throws.
                KNewsTopic(readString()!!, readString()!!)
            }
            override fun newArray(size: Int): Array<KNewsTopic?> = arrayOfNulls(size)
        }
    }
}
