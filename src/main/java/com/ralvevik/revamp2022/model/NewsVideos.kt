/*
 * Carries a news video's name and image file, keyed by newsId; @Parcelize generates the Parcelable
 * code.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsVideos(
    val newsId: String,
    val videoName: String,
    val videoImageFile1: String
) : Parcelable
