/*
 * Declares read-only weather values, with nullable low and high temperatures.
 */
package com.ralvevik.revamp2022.model

interface KWeather {
    val temperature: String
    val humidity: Int
    val tempLow: String?
    val tempHigh: String?
}
