/*
 * Pairs a news ID with a raw tag and derives a display name by rewriting the tag through the
 * AppConstants.TAGS mappings.
 */
package com.ralvevik.revamp2022.model

import android.os.Parcelable
import com.ralvevik.AppConstants
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class KNewsTag(
    val newsId: String,
    val newsObject: String?,
    val tag: String
) : Parcelable {
    @IgnoredOnParcel
    val tagName: String
        get() = getTagName(tag)

    private fun getTagName(tagName: String): String {
        var name = tagName
        // Each key is applied as a case-insensitive regex in the map's iteration order, so later
        // replacements act on the output of earlier ones.
        AppConstants.TAGS.forEach { (k, v) -> name = name.replace("(?i)$k".toRegex(), v) }
        // Drop a trailing Latin letter that follows a CJK character
        name = name.replace("([\\u4e00-\\u9fa5])[a-zA-Z]$".toRegex(), "$1")
        return name
    }
}
