/*
 * Describes one menu entry that carries MenuItem's range and time fields, and gets a nullable url,
 * a target id taken from that url, and an identity based only on id and title.
 */
package com.ralvevik.revamp2022.model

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
) : MenuItem {

    val webUrl: String
        get() = url ?: ""

    val targetId: String?
        get() {
            return if (webUrl.startsWith("http")) {
                Uri.parse(webUrl).getQueryParameter("targetId")
            } else {
                null
            }
        }

    /**
     * Ignores url, default and the range fields, so two menus with the same id and title are equal
     * even when their urls differ; hashCode uses the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AppMenu) {
            other.id == id && other.title == title
        } else {
            false
        }
    }

    override fun hashCode(): Int = 31 * id.hashCode() + title.hashCode()
}
