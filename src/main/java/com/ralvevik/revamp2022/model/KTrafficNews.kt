/*
 * Groups a district's name with its list of traffic news items.
 */
package com.ralvevik.revamp2022.model

data class KTrafficNews(
    val district_name: String,
    val news_list: List<TrafficNews>
)
