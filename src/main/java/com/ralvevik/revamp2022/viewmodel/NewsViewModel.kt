/*
 * Abstract base for the news-list view models. It reads the category from the bundle, fetches news
 * lists on the IO dispatcher with an empty list if a request fails, turns topic news into numbered
 * UI models, and adds a leading separator to paged data. Subclasses supply the screen name and the
 * paged flow that the screen collects.
 */
package com.ralvevik.revamp2022.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.KTopicNews
import com.ralvevik.revamp2022.model.UiModel
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

abstract class NewsViewModel(
    val bundle: Bundle,
) : ViewModel() {

    /**
     * Open so that subclasses can place separators differently.
     */
    open fun insertSeparators(data: PagingData<UiModel>): PagingData<UiModel> {
        return data.insertSeparators { before, after -> // a separator only at the start of the list
            if (before == null) UiModel.SeparatorModel("insertSeparators") else null
        }
    }

    /**
     * Only NewsModel entries carry a position; FocusNewsModel, separators and null all give null.
     */
    fun getPosition(aa: UiModel?) : Int? = when(aa) {
        is UiModel.NewsModel -> aa.position
        else -> null
    }

    // each topic followed by at most its first two items, numbered from 1
    fun List<KTopicNews>.toMuModel() : List<UiModel> {
        // The position counts topic headers too. For example, topic T1 with items a, b and c, and
        // topic T2 with item d, flatten to [T1, a, b, T2, d], which get positions 1 to 5.
        return flatMap { news ->
            listOf<KNews>(news) + news.news.take(2)
        }.mapIndexed { index, news ->
            val position = index + 1
            // The topic case must be tested first, since a KTopicNews is also a KNews.
            when (news) {
                is KTopicNews -> {
                    UiModel.FocusNewsModel(news, position)
                }
                else -> {
                    UiModel.NewsModel(position, news)
                }
            }
        }.toList()
    }

    // an empty list when the request fails
    suspend fun getNewsList(category: String, pageNo: Int) : List<KRalveVik> =
        withContext(Dispatchers.IO) { runCatching { apiClient.getNewsList(category, pageNo) } }
            .getOrDefault(listOf())

    /**
     * Uses the same empty-list fallback as getNewsList.
     */
    suspend fun getNewsListByMultiCatIdv2(category: String, pageNo: Int) : List<KRalveVik> =
        withContext(Dispatchers.IO) { runCatching { apiClient.getNewsListByMultiCatIdv2(category, pageNo) } }
            .getOrDefault(listOf())


    /**
     * Read from the bundle on every access. A missing or non-Category value gives NEWS_LOCAL.
     */
    val category : Category
        get() = (bundle.getSerializable("com.obmemex.ralvevik.CATEGORY") as? Category) ?: Category.NEWS_LOCAL

    abstract val screenName : String
    abstract val liveData: Flow<PagingData<UiModel>>
}
