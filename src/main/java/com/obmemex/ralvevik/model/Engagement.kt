/*
 * Holds four non-null interaction counts for one item: comments, plugin comments, reactions and
 * shares.
 */
package com.obmemex.ralvevik.model

data class Engagement(
    val comment_count: Int,
    val comment_plugin_count: Int,
    val reaction_count: Int,
    val share_count: Int
)
