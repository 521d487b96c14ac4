/*
 * Contract the adapter delegates to for creating holders per ViewType and for binding items, which
 * may be null placeholders.
 */
package com.ralvevik.utils

import android.view.ViewGroup
import com.ralvevik.revamp2022.view.adapter.ViewType

interface NarwhalViewModel {

    fun bindViewHolder(holder: NarwhalViewHolder, item: NarwhalItem?)
    fun createViewHolder(parent: ViewGroup, viewType: ViewType): NarwhalViewHolder
}
