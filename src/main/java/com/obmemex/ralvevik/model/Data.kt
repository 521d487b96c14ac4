/*
 * Holds one content record mapped by Gson. The JSON key "image" fills imageUrl, and only
 * start_time and end_time are nullable.
 */
package com.obmemex.ralvevik.model

import com.google.gson.annotations.SerializedName

data class Data(
    val cat_ids: List<String>,
    val channel: String,
    val create_date: String,
    val id: String,
    @SerializedName(value = "image")
    val imageUrl: String,
    val last_modified_date: String,
    val start_time: String?,
    val end_time: String?,
    val status: String,
    val title: String
)
