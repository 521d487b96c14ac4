/*
 * Parcelable record of a weather warning made of five strings, with `info` looking up the matching
 * `WeatherWarn` from `code`. `writeToParcel` writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order. A parcel carries no field names,
 * so changing the order in one place without the other swaps the values.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable

import com.obmemex.ralvevik.model.weather.WeatherWarn

data class Warnings(
        val actionCode: String,
        val code: String,
        val issueTime: String,
        val name: String,
        val updateTime: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Warnings> {
            override fun createFromParcel(parcel: Parcel): Warnings {
                return Warnings(parcel)
            }

            override fun newArray(size: Int): Array<Warnings?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Recomputed on every read by passing `code` to `WeatherWarn.fromCode`, and not stored or
     * parceled. The nullable type allows for a code with no match.
     */
    val info: WeatherWarn?
        get() = WeatherWarn.fromCode(code)

    /**
     * Each `readString` result is asserted non-null, so a parcel that holds a null string throws
     * here.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionCode)
        parcel.writeString(code)
        parcel.writeString(issueTime)
        parcel.writeString(name)
        parcel.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
