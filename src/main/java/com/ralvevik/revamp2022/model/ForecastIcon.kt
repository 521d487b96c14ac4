/*
 * Forecast icon values made Parcelable by Parcelize, so they can be passed in Android bundles and
 * intents.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForecastIcon(
    val code: Int,
    val iconCode: String,
    val iconCodeDesc: String
) : Parcelable
