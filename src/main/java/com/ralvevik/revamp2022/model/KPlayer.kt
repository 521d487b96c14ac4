/*
 * Holds a player's id and name as a Parcelable. Both strings are written and read back in matching
 * order: name first, then id.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class KPlayer (
    val playerFullNameChi: String,
    val playerId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerFullNameChi)
        parcel.writeString(playerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KPlayer> {
        /**
         * A null read fails the `!!` assertion and throws instead of building a player.
         */
        override fun createFromParcel(parcel: Parcel): KPlayer {
            return KPlayer(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KPlayer?> {
            return arrayOfNulls(size)
        }
    }
}
