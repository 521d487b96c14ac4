package com.obmemex.ralvevik.model.traffic

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A district the user follows for weather and traffic. Two built-in entries, GPS and hongKong,
 * are told apart by their fixed ids; equality looks at the id only, so a GPS entry still matches
 * Location.GPS after its names are filled in.
 */
@Parcelize
data class Location(
    val id: Long = 0,
    val district: String = "",
    @SerializedName("name") val locality: String = "",
    var isChecked: Boolean = false,
) : Parcelable {

    val isGPS get() = id == TYPE_GPS

    val isHK get() = id == TYPE_HK

    /** How trackers name the entry: "GPS", "HK" or "BookMark" for one the user added. */
    val refer get() = if (isGPS) "GPS" else if (isHK) "HK" else "BookMark"

    /** True exactly for the two built-in entries. */
    val isCustom get() = isGPS || isHK

    override fun equals(other: Any?) = other is Location && id == other.id

    override fun hashCode() = id.hashCode()

    companion object {
        private const val TYPE_GPS = 8001L
        private const val TYPE_HK = 8002L

        /** A new instance on every read, so changing one list's entry leaves the others alone. */
        val GPS get() = Location(TYPE_GPS, "香港", "香港")

        val hongKong get() = Location(TYPE_HK, "全港", "全港")
    }
}
