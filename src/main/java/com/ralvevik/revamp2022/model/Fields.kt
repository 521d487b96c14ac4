/*
 * Holds a news entry's category, image URL, publish date and title as plain strings.
 */
package com.ralvevik.revamp2022.model

data class Fields(
    val category: String,
    val imageurl: String,
    val publishdate: String,
    val title: String
)
