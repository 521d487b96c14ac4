/*
 * Carries a live-stream playback response and classifies its response code. It is Parcelable, so
 * writeToParcel and CREATOR must keep the same field order for it to pass between Android
 * components.
 */
package com.ralvevik.revamp2022.view.player

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

data class LiveData2(val asset: List<String>,
                     val callerReferenceNo: String,
                     val drmToken: String,
                     val elapsedTime: Int,
                     val responseCode: String,
                     val serverReferenceNo: String) : Parcelable {
    /**
     * The first asset entry, or an empty string when the list is empty.
     */
    val adaptiveUrl
        get() = try {
            asset.firstOrNull() ?: ""
        } catch (e: Exception) {
            Timber.d(e, "adaptiveUrl: %s", e.message)
            ""
        }

    /**
     * A SUCCESS code alone is not enough: an empty asset list or a first URL not starting with
     * "http" gives false.
     */
    fun isSuccess() = "SUCCESS" == responseCode && adaptiveUrl.startsWith("http")

    fun isNotLogin() = "NOT_LOGIN" == responseCode

    fun isGEOFail() = "GEO_CHECK_FAIL" == responseCode

    companion object CREATOR : Parcelable.Creator<LiveData2> {
        override fun createFromParcel(parcel: Parcel): LiveData2 {
            // Reads the fields in the order writeToParcel writes them; each !! throws if that
            // string was written as null.
            return LiveData2(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveData2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(asset)
        dest.writeString(callerReferenceNo)
        dest.writeString(drmToken)
        dest.writeInt(elapsedTime)
        dest.writeString(responseCode)
        dest.writeString(serverReferenceNo)
    }
}
