/*
 * Holds the district and weather warnings passed in saved state for the weather explanation screen
 * and logs its page view through analytics.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvevik.revamp2022.model.Warnings
import com.ralvevik.utils.yyyyMMdd
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.model.traffic.Location
import javax.inject.Inject

class WeatherExplainViewModel @Inject constructor(
    private val analytics: Analytics,
    stateHandle: SavedStateHandle
) : ViewModel() {
    val district = stateHandle.get<Location>("com.obmemex.ralvevik.DISTRICT") ?: Location.hongKong
    /**
     * A missing warnings entry yields an empty list rather than null, so callers never need a null
     * check.
     */
    val warnings = stateHandle.get<List<Warnings>>("com.obmemex.ralvevik.NEWSLIST") ?: listOf()

    fun googleAnalytics() {
        analytics.logEvent(
            "now_page_view",
            "weather_traffic",
            district.locality,
            data = "weather_alert_${yyyyMMdd}"
        )
    }
}
