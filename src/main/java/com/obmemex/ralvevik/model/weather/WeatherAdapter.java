/*
 * Lets any implementer receive a Weather report through one setter.
 */
package com.obmemex.ralvevik.model.weather;

public interface WeatherAdapter {
    void setWeather(Weather info);
}
