/*
 * Holds one district's weather reading as parsed by Gson and serves it through KWeather, with the
 * temperature formatted for display and no high or low values.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName

data class DistrictWeather(
    val districtCode: String,
    val districtName: String,
    override val humidity: Int,
    val lastUpdateDate: Int,
    @SerializedName("temperature") val _temperature: Double,
    val uvIndex: Double,
) : KWeather {

    /**
     * Truncates toward zero before formatting, so 23.7 gives "23°" and -0.5 gives "0°".
     */
    override val temperature get() = _temperature.toInt().toString() + "°"

    override val tempHigh: String? get() {
        return null
    }

    override val tempLow: String? get() {
        return null
    }
}
