/*
 * Holds a local weather report that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The derived getters turn the first forecast icon's code into a
 * WeatherInfo, which supplies the images, icons and description resource. Another getter picks a
 * district temperature, falling back to the overall reading. writeToParcel and the nested Creator
 * must keep the same field order: strings first, then each list as a count followed by its
 * elements, then forecast, UV index and warnings.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralvevik.utils.appString
import com.ralvevik.AppConstants
import com.obmemex.ralvevik.model.traffic.Location
import com.obmemex.ralvevik.model.weather.WeatherForecast
import com.obmemex.ralvevik.model.weather.WeatherInfo
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The JSON key "uvIndex" is stored in _uvIndex, which leaves the name uvIndex free for the getter
 * that reads through it.
 */
data class LocalWeather (
    val fireDangerWarning: String,
    val forecastDesc: String,
    val forecastPeriod: String,
    val generalSituation: String,
    val generationDate: String,
    val humidity: String,
    val icons: List<ForecastIcon>,
    val outlook: String,
    val tcInfo: String,
    val temperature: String,
    val temperatureList: List<Temperature>,
    val updateTime: String,
    val forecast: WeatherForecast,
    @SerializedName("uvIndex")
    val _uvIndex: UvIndex,
    val warnings: List<Warnings>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalWeather> = Creator()
    }

    val tempHigh get() = forecast.tempHigh
    val tempLow get() = forecast.tempLow
    val uvDesc get() = _uvIndex.uvDesc
    val uvIndex get() = _uvIndex.uvIndex
    val desc get() = forecastDesc

    /**
     * Every visual getter below comes from the first icon's code. When icons is empty, null is
     * passed to WeatherInfo.fromString.
     */
    val weatherInfo get() = WeatherInfo.fromString(icons.firstOrNull()?.iconCode)

    val backgroundImage get() = weatherInfo.weatherMedia.backgroundImage
    val weatherImage get() = weatherInfo.weatherMedia.weatherImage

    val icon get() = weatherInfo.weatherIcon
    val widgetIcon get() = weatherInfo.widgetIcon

    // Falls back to the current time when the update time cannot be parsed into a date
    val lastUpdateDate get() = (SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", AppConstants.DEFAULT_LOCALE).parse(updateTime, ParsePosition(0)) ?: Date()).let(AppConstants.TIME_FORMAT::format)

    /**
     * Joins the overall temperature, a degree sign and the localized text for the weather's
     * resource id.
     */
    val widgetDesc get() = temperature + "°" + appString(weatherInfo.resourceId)

    /**
     * Uses the first temperatureList entry whose district equals the location's district. With no
     * match, for example an empty list and a temperature of "28", the result is "28°".
     */
    fun getDistrictTemp(location: Location) = ((temperatureList.firstOrNull { it.district == location.district }?.value) ?: temperature) + "°"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by its elements, so Creator can read the count
     * first. Any reordering here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fireDangerWarning)
        parcel.writeString(forecastDesc)
        parcel.writeString(forecastPeriod)
        parcel.writeString(generalSituation)
        parcel.writeString(generationDate)
        parcel.writeString(humidity)
        parcel.writeInt(icons.size)
        for (i in icons) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeString(outlook)
        parcel.writeString(tcInfo)
        parcel.writeString(temperature)
        parcel.writeInt(temperatureList.size)
        for (i in temperatureList) {
            i.writeToParcel(parcel, flags)
        }
        parcel.writeString(updateTime)
        forecast.writeToParcel(parcel, flags)
        _uvIndex.writeToParcel(parcel, flags)
        parcel.writeInt(warnings.size)
        for (i in warnings) {
            i.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<LocalWeather> {
        /**
         * Reads fields in exactly the writeToParcel order. The !! makes a null string in the
         * parcel throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): LocalWeather {
            return LocalWeather(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                (0 until parcel.readInt()).map { parcelableCreator<ForecastIcon>().createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                (0 until parcel.readInt()).map { parcelableCreator<Temperature>().createFromParcel(parcel) },
                parcel.readString()!!,
                WeatherForecast.CREATOR.createFromParcel(parcel),
                UvIndex.CREATOR.createFromParcel(parcel),
                (0 until parcel.readInt()).map { Warnings.CREATOR.createFromParcel(parcel) }
            )
        }
        /**
         * Returns the null-filled array Android uses when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<LocalWeather?> {
            return arrayOfNulls(size)
        }
    }
}
