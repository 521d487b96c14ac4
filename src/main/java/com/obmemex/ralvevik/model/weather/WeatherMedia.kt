/*
 * Groups weather into categories, each with three drawables: a foreground image, a full background
 * and a widget background. WeatherInfo picks one category per code and time of day.
 */
package com.obmemex.ralvevik.model.weather

import com.ralvolin.newsapp.R

enum class WeatherMedia(
    val weatherImage: Int, val backgroundImage: Int,
    val widgetImage: Int
) {
    SUNNY(R.drawable.sunny, R.drawable.sunny_bg, R.drawable.widgetbg01),
    RAIN(R.drawable.rainy, R.drawable.rainy_bg, R.drawable.widgetbg02),
    CLOUDY(R.drawable.cloudy, R.drawable.cloudy_bg, R.drawable.widgetbg03),
    THUNDER(R.drawable.thunde, R.drawable.thunder_bg, R.drawable.widgetbg04),
    DRY(R.drawable.dry, R.drawable.dry_bg, R.drawable.widgetbg05),
    MOIST(R.drawable.moist, R.drawable.moist_bg, R.drawable.widgetbg06),
    COOL(R.drawable.cool, R.drawable.cool_bg, R.drawable.widgetbg07),
    FINE(R.drawable.fine, R.drawable.fine_bg, R.drawable.widgetbg08),
    /**
     * MC is also the night category for OV and CU and the media of WeatherInfo.MC, the fallback
     * for unknown codes.
     */
    MC(R.drawable.mc, R.drawable.mc_bg, R.drawable.widgetbg09);

}
