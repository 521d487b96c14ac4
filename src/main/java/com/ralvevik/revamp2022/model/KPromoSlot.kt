/*
 * Holds the list that Gson fills from the JSON field named data.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName

data class KPromoSlot(
    @SerializedName("data")
    val items: List<Data>
)
