/*
 * Carries the server's answer to a live URL request and can travel through a Parcel.
 * getAdaptiveUrl takes the first asset, and isSuccess checks that asset together with the response
 * code. writeToParcel and CREATOR must keep the same field order.
 */
package com.ralvevik.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

data class LiveUrlResponse(
        val asset: List<String>,
        val callerReferenceNo: String,
        val drmToken: String,
        val elapsedTime: Int,
        val responseCode: String,
        val serverReferenceNo: String
) : Parcelable {

    /**
     * Returns "" when asset is empty, so callers get a string rather than null.
     */
    fun getAdaptiveUrl(): String {
        return try {
            asset.firstOrNull() ?: ""
        } catch (e: Exception) {
            Timber.d(e, "adaptiveUrl: %s", e.message)
            ""
        }
    }

    fun isSuccess(): Boolean {
        // Both checks are needed: a "SUCCESS" code with an empty asset list gives "", which fails
        // the "http" prefix test.
        return responseCode == "SUCCESS" && getAdaptiveUrl().startsWith("http")
    }

    override fun describeContents() = 0
    /**
     * This write order is the read order in createFromParcel, so changing one side without the
     * other misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeStringList(asset)
        writeString(callerReferenceNo)
        writeString(drmToken)
        writeInt(elapsedTime)
        writeString(responseCode)
        writeString(serverReferenceNo)
    }

    companion object {
        /** What a failed fetch hands on: no asset and no response code, so isSuccess is false. */
        val empty = LiveUrlResponse(emptyList(), "", "", 0, "", "")

        @JvmField val CREATOR = object : Parcelable.Creator<LiveUrlResponse> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The !! calls throw if a string was written as null.
                LiveUrlResponse(
                        asset = createStringArrayList()!!,
                        callerReferenceNo = readString()!!,
                        drmToken = readString()!!,
                        elapsedTime = readInt(),
                        responseCode = readString()!!,
                        serverReferenceNo = readString()!!
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<LiveUrlResponse>(size)
        }
    }
}
