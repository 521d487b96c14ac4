package com.obmemex.ralvevik.model.traffic

/**
 * One region of the traffic location list (apis/get_traffic_location) and its districts.
 */
data class RegionItem(
    val region: String = "",
    val items: MutableList<Location> = mutableListOf(),
)
