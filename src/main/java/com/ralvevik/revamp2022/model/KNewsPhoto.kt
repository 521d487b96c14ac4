/*
 * Describes one parcelable news photo; caption builds display text from the Chinese description
 * and the provider name.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class KNewsPhoto(
    val createDate: Long,
    val deleted: Boolean,
    val imageFile: String,
    val imageFileUrl: String,
    val lastModifyDate: Long,
    val newsId: String,
    val offAirDate: String?,
    val photoDescChi: String?,
    val photoDescEng: String?,
    val photoId: String,
    val providerId: String,
    val providerName: String?,
    val sizeType: String
) : Parcelable {
    /**
     * Joins whichever of the two values are non-null with a space, so "Harbour" and "Agency" give
     * "Harbour Agency"; when both are null the caption is null.
     */
    @IgnoredOnParcel
    val caption: String?
        get() = listOfNotNull(photoDescChi, providerName).let {
            if (it.isNotEmpty())
                it.joinToString(separator = " ")
            else null
        }
}
