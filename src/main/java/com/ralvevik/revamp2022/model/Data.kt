/*
 * Gson-mapped news record that fills KNews by binding the JSON keys app_link, image and type_name
 * to newsId, posterUrl and dateDiffString.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("app_link")
    override val newsId: String,
    val create_date: String,
    val id: String,
    @SerializedName("image")
    override val posterUrl: String,
    val last_modified_date: String,
    override val title: String,
    val type: String,
    @SerializedName("type_name")
    override val dateDiffString: String
) : KNews {
    /**
     * No thumbnail is ever mapped, so this always returns null.
     */
    override val thumbUrl: String?
        get() = null
}
