/*
 * Carries the live chat URL, read by Gson from the livechatUrl JSON key, and makes it Parcelable
 * so it can travel in Intents or Bundles.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LiveChatResponse(
    @SerializedName("livechatUrl")
    val liveChatUrl: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LiveChatResponse> {
        override fun createFromParcel(parcel: Parcel): LiveChatResponse {
            return LiveChatResponse(parcel)
        }

        override fun newArray(size: Int): Array<LiveChatResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Rebuilds from a Parcel written by writeToParcel; a null string fails the !! check.
     */
    private constructor(parcel: Parcel) : this(
        liveChatUrl = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveChatUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
