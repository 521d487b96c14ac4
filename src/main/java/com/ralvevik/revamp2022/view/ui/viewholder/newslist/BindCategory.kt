/*
 * Contract for list view holders that fill themselves from a Category.
 */
package com.ralvevik.revamp2022.view.ui.viewholder.newslist

import com.obmemex.ralvevik.model.Category

interface BindCategory {
    fun bindView(category: Category)
}
