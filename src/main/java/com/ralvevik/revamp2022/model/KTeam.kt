/*
 * Holds a team's id, full name and two optional codes as a Parcelable, writing and reading four
 * strings in the same order.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class KTeam (
    val teamCodeChi: String?,
    val teamCodeEng: String?,
    val teamFullNameChi: String,
    val teamId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamCodeChi)
        parcel.writeString(teamCodeEng)
        parcel.writeString(teamFullNameChi)
        parcel.writeString(teamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KTeam> {
        override fun createFromParcel(parcel: Parcel): KTeam {
            // The two codes are read without `!!`, so a null written for them comes back as null.
            // The name and id must be present, or the read throws.
            return KTeam(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KTeam?> {
            return arrayOfNulls(size)
        }
    }
}
