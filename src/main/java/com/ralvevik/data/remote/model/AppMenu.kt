/*
 * Describes one menu entry, deriving a non-null web URL and an optional targetId from its url.
 */
package com.ralvevik.data.remote.model

import android.net.Uri

data class AppMenu(
    override val min: Int = 0,
    override val max: Int = 0,
    override val startTime: Int = 0,
    override val endTime: Int = 0,
    val id: String,
    val title: String,
    var url: String?,
    val default: Boolean = false
): MenuItem {

    val webUrl: String
        get() = url ?: ""

    val targetId: String?
        get() {
            // targetId is read only for URLs starting with "http"; otherwise, or when the
            // parameter is absent, it is null.
            return if (webUrl.startsWith("http")) {
                Uri.parse(webUrl).getQueryParameter("targetId")
            } else null
        }

    /**
     * Equal menus share an id, so hashing on id alone stays consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is AppMenu) (other.id == id && other.title == title) else false

    override fun hashCode(): Int = id.hashCode()
}
