package com.ralvevik.revamp2022.view.ui.newsdetails

import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.model.NewsModel
import com.obmemex.ralvevik.model.Category

/**
 * ViewHolder impl this to bind some extra widget to your [NewsModel].
 *
 * Available via [getBindingAdapter].
 */
interface BindNewsModel {
    /** bind your [item] to extra widget directly here. */
    fun bindView(item: NewsModel)

    /** cast [bindingAdapter] to [ArticleAdapter]. */
    val articleAdapter: ArticleAdapter?
        get() = bindingAdapter as? ArticleAdapter

    /** the [NewsDetailsFragment] owning [articleAdapter]. */
    val bindingFragment: NewsDetailsFragment?
        get() = articleAdapter?.fragment

    /** return [bindingFragment]'s imageList. */
    val bindingList: List<KImage?>
        get() = bindingFragment?.let { fragment ->
            fragment.imageList
        } ?: emptyList() // to ensure never null.

    /** return [bindingFragment]'s category. */
    val bindingCategory: Category
        get() = bindingFragment?.category ?: Category.NEWS_LOCAL

    /**
     * Implementors supply only this and bindView. If it is null or not an ArticleAdapter,
     * bindingList is empty and bindingCategory falls back to NEWS_LOCAL.
     */
    val bindingAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
}
