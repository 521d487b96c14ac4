/*
 * Holds an engagement record and an id, and exposes its comment and share counts.
 */
package com.obmemex.ralvevik.model

data class FacebookGraph(val engagement: Engagement, val id: String) {
    fun getCommentCount() = engagement.comment_plugin_count
    fun getShareCount() = engagement.share_count
}
