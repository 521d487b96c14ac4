/*
 * Holds a temperature value and unit, both as strings, for a district and place; parcelable
 * through @Parcelize.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Temperature(
    val district: String,
    val place: String,
    val unit: String,
    val value: String
) : Parcelable
