/*
 * Binds a list row through Android data binding: the row view gets a generic ViewDataBinding, and
 * each item is set on it as a binding variable.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.utils.NarwhalViewHolder

class DataBindingViewHolder (
    parent: ViewGroup,
    val viewType: ViewType,
) : NarwhalViewHolder(viewType.getView(parent)) {
    private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)

    fun setVariable(key: Int, value: Any?) {
        // The safe call skips setting the variable when no binding was created for the row.
        binding?.setVariable(key, value)
    }

    override fun bind(item: Any?) {
        // 1 is the generated binding variable id of the bound item
        setVariable(1,item)
    }
}
