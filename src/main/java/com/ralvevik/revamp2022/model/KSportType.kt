/*
 * Holds a sport type's id and its two names as a Parcelable. writeToParcel writes three strings
 * and createFromParcel reads them back, so reordering either side swaps fields silently.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class KSportType (
    val sportTypeId: String,
    val sportTypeNameChi: String,
    val sportTypeNameEng: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sportTypeId)
        parcel.writeString(sportTypeNameChi)
        parcel.writeString(sportTypeNameEng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KSportType> {
        /**
         * The order must be id, Chinese name, English name, as written. Any null string throws at
         * its `!!`.
         */
        override fun createFromParcel(parcel: Parcel): KSportType {
            return KSportType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KSportType?> {
            return arrayOfNulls(size)
        }
    }
}
