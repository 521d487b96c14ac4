/*
 * Mutable grouping of a label and label type with a list of KRalveVik items.
 */
package com.ralvevik.revamp2022.model

data class KWatchList(
    var label: String,
    var labelType: String,
    var newsList: List<KRalveVik>,
)
