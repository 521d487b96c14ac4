/*
 * Holds a rid and an integer time, which Gson fills from the hyphenated time-ms key.
 */
package com.ralvevik.revamp2022.model

import com.google.gson.annotations.SerializedName

data class Status(
    val rid: String,
    @SerializedName("time-ms")
    val timeMs: Int
)
