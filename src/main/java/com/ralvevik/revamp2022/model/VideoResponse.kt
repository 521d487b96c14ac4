/*
 * Holds a video lookup result whose asset field maps to adaptiveUrl. It tells whether the lookup
 * succeeded or was geo-blocked and is written to and read from a Parcel in a fixed field order.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoResponse(
	@SerializedName("asset")
	val adaptiveUrl: String,
	val responseCode: String,
	val callerReferenceNo: String,
	val serverReferenceNo: String,
	val elapsedTime: Int,
) : Parcelable {
	val isSuccess get() = "SUCCESS" == responseCode && adaptiveUrl.startsWith("http")

	val isGEOFail get() = "GeoBlocked" == responseCode

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(adaptiveUrl)
		parcel.writeString(responseCode)
		parcel.writeString(callerReferenceNo)
		parcel.writeString(serverReferenceNo)
		parcel.writeInt(elapsedTime)
	}

	companion object CREATOR : Parcelable.Creator<VideoResponse> {
		override fun createFromParcel(parcel: Parcel): VideoResponse {
			return VideoResponse(
				adaptiveUrl = parcel.readString()!!,
				responseCode = parcel.readString()!!,
				callerReferenceNo = parcel.readString()!!,
				serverReferenceNo = parcel.readString()!!,
				elapsedTime = parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<VideoResponse?> {
			return arrayOfNulls(size)
		}
	}
}
