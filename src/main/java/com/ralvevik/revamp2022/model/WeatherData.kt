/*
 * Parcelable triple of description, place and value strings. The parcel carries no names, so the
 * write order in `writeToParcel` (desc, place, value) must match the read order in the private
 * constructor.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

data class WeatherData(
        val desc: String,
        val place: String,
        val value: String,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeatherData> {
            override fun createFromParcel(parcel: Parcel): WeatherData {
                return WeatherData(parcel)
            }

            override fun newArray(size: Int): Array<WeatherData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any of the three strings reading back as null throws at its `!!`.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(place)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }
}
