/*
 * Base for rows that are filled from a UiModel; each subclass implements bind to fill its views.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.revamp2022.model.UiModel

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(uiModel: UiModel)
}
