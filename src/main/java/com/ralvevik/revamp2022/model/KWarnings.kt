/*
 * Holds a weather warning's icon name, description and image URL as a Parcelable. It derives a key
 * from the icon name and uses it to look up a matching WeatherWarn constant.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import android.os.Parcelable
import com.obmemex.ralvevik.model.weather.WeatherWarn

data class KWarnings(val icon: String, val iconDesc: String, val imageUrl: String) : Parcelable {

    /**
     * Drops ".png" in any case, then "-WARN" only in that exact case, then upper-cases. So
     * "ABC-WARN.png" gives "ABC", while "abc-warn.png" gives "ABC-WARN".
     */
    val id: String
        get() = icon.replace(".PNG", "", true)
            .replace("-WARN", "")
            .uppercase()

    /**
     * Scans all WeatherWarn values on each access and returns the first whose name equals id, or
     * null when none matches.
     */
    val info: WeatherWarn?
        get() = WeatherWarn.values().firstOrNull { it.name == id }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(iconDesc)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KWarnings> {
        override fun createFromParcel(parcel: Parcel): KWarnings {
            return KWarnings(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KWarnings?> {
            return arrayOfNulls(size)
        }
    }
}
