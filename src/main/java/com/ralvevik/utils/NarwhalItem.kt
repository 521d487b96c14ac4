/*
 * Holds one row: its view type, a key used for diffing, and payload data that defaults to the key
 * itself.
 */
package com.ralvevik.utils

import com.ralvevik.revamp2022.view.adapter.ViewType

data class NarwhalItem(
    val viewType: ViewType,
    val key: String,
    val data: Any = key,
)
