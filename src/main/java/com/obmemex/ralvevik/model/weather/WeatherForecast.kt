package com.obmemex.ralvevik.model.weather

import android.os.Parcel
import android.os.Parcelable

/**
 * One day of the forecast (api/forecast_weather.json); LocalWeather carries one for its high and
 * low temperatures; the old Weather model reads its warning. LocalWeather's parcel reads it through CREATOR, in writeToParcel's order.
 */
data class WeatherForecast(
    val tempHigh: String = "",
    val tempLow: String = "",
    val warning: WeatherWarn? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tempHigh)
        parcel.writeString(tempLow)
        parcel.writeString(warning?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeatherForecast> {
            override fun createFromParcel(parcel: Parcel) =
                WeatherForecast(
                    parcel.readString() ?: "", parcel.readString() ?: "",
                    parcel.readString()?.let { WeatherWarn.valueOf(it) })

            override fun newArray(size: Int) = arrayOfNulls<WeatherForecast>(size)
        }
    }
}
