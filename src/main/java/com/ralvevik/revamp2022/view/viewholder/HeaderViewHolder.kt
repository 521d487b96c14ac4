/*
 * Binds a header row by casting the model to UiModel.HeaderModel, which throws for any other
 * model, and writing its description into the optional title view.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import android.widget.TextView
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.UiModel

class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val textView: TextView? = itemView.findViewById(R.id.title)

    override fun bind(uiModel: UiModel) {
        val model = uiModel as UiModel.HeaderModel
        textView?.text = String.format("%s", model.description)
    }
}
