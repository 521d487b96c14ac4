/*
 * Maps each weather code to an icon, a widget icon, a string resource and a WeatherMedia category
 * that can change with the time of day. Callers look up a code with fromString, which ignores case
 * and falls back to MC. They then read weatherMedia, which checks the device clock on every
 * access, so the same constant can give different values at different hours.
 */
package com.obmemex.ralvevik.model.weather

import com.ralvolin.newsapp.R
import java.util.Calendar
import java.util.Locale

/**
 * The last constructor parameter defaults to the one before it, so only entries that pass a second
 * WeatherMedia get a different night category; here that is OV and CU.
 */
enum class WeatherInfo(
    val weatherIcon: Int,
    val widgetIcon: Int,
    val resourceId: Int,
    weatherType: WeatherMedia,
    weatherTypeNight: WeatherMedia = weatherType
) {
    SU(R.drawable.icon_su, R.drawable.weather_su, R.string.weather_su, WeatherMedia.SUNNY),
    SP(R.drawable.icon_sp, R.drawable.weather_sp, R.string.weather_sp, WeatherMedia.SUNNY),
    SI(R.drawable.icon_si, R.drawable.weather_si, R.string.weather_si, WeatherMedia.SUNNY),
    HT(R.drawable.icon_ht, R.drawable.weather_ht, R.string.weather_ht, WeatherMedia.SUNNY),
    WM(R.drawable.icon_wm, R.drawable.weather_wm, R.string.weather_wm, WeatherMedia.SUNNY),
    IS(R.drawable.icon_is, R.drawable.weather_is, R.string.weather_is, WeatherMedia.RAIN),
    SS(R.drawable.icon_ss, R.drawable.weather_ss, R.string.weather_ss, WeatherMedia.RAIN),
    LR(R.drawable.icon_lr, R.drawable.weather_lr, R.string.weather_lr, WeatherMedia.RAIN),
    RN(R.drawable.icon_rn, R.drawable.weather_rn, R.string.weather_rn, WeatherMedia.RAIN),
    HR(R.drawable.icon_hr, R.drawable.weather_hr, R.string.weather_hr, WeatherMedia.RAIN),
    OV(R.drawable.icon_ov, R.drawable.weather_ov, R.string.weather_ov, WeatherMedia.CLOUDY,
        WeatherMedia.MC
    ),
    CU(R.drawable.icon_cu, R.drawable.weather_cu, R.string.weather_cu, WeatherMedia.CLOUDY,
        WeatherMedia.MC
    ),
    TS(R.drawable.icon_ts, R.drawable.weather_ts, R.string.weather_ts, WeatherMedia.THUNDER),
    DR(R.drawable.icon_dr, R.drawable.weather_dr, R.string.weather_dr, WeatherMedia.DRY),
    WD(R.drawable.icon_wd, R.drawable.weather_wd, R.string.weather_wd, WeatherMedia.DRY),
    HM(R.drawable.icon_hm, R.drawable.weather_hm, R.string.weather_hm, WeatherMedia.MOIST),
    MT(R.drawable.icon_mt, R.drawable.weather_mt, R.string.weather_mt, WeatherMedia.MOIST),
    HZ(R.drawable.icon_hz, R.drawable.weather_hz, R.string.weather_hz, WeatherMedia.MOIST),
    FG(R.drawable.icon_fg, R.drawable.weather_fg, R.string.weather_fg, WeatherMedia.MOIST),
    CD(R.drawable.icon_cd, R.drawable.weather_cd, R.string.weather_cd, WeatherMedia.COOL),
    CL(R.drawable.icon_cl, R.drawable.weather_cl, R.string.weather_cl, WeatherMedia.COOL),
    FN(R.drawable.icon_fn, R.drawable.weather_fn, R.string.weather_fn, WeatherMedia.FINE),
    MF(R.drawable.icon_mf, R.drawable.weather_mf, R.string.weather_mf, WeatherMedia.FINE),
    MC(R.drawable.icon_mc, R.drawable.weather_mc, R.string.weather_mc, WeatherMedia.MC);

    /**
     * These are stored as private fields because the constructor parameters are not properties and
     * would not be kept after construction.
     */
    private val smallWeatherMedia: WeatherMedia = weatherType
    private val smallWeatherMediaNight: WeatherMedia = weatherTypeNight
    val weatherMedia: WeatherMedia
        get() {
            val currentDate = Calendar.getInstance()
            val hour = currentDate[Calendar.HOUR_OF_DAY]
            // Day is hours 6 through 17. For example, OV gives CLOUDY at 17:59 but MC at 18:00 or
            // 05:59.
            return if (6 <= hour && hour < 18) smallWeatherMedia else smallWeatherMediaNight
        }

    companion object {
        @JvmStatic
        fun fromString(name: String?): WeatherInfo {
            var mWeatherInfo: WeatherInfo? = null
            for (weatherInfo in values()) {
                if (weatherInfo.name.lowercase(Locale.ROOT) == name?.lowercase(
                        Locale.ROOT
                    )
                ) {
                    mWeatherInfo = weatherInfo
                    break
                }
            }
            return mWeatherInfo ?: MC
        }
    }
}
