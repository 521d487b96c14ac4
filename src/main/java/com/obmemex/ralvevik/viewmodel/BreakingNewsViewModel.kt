/*
 * Fetches the latest breaking news through the repository and exposes it two ways: a paging flow
 * of items built by loadItems, and a LiveData filled by loadData. loadItems turns one response
 * into a header item that carries the whole news object, one item for each ticker entry, and a
 * footer. createViewHolder and bindViewHolder supply rows for that list. Header and item types get
 * a DataBindingViewHolder, which also receives this view model as a binding variable so the bound
 * layouts can reach it, and every other type goes to NarwhalViewHolder.create.
 */
package com.obmemex.ralvevik.viewmodel

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2025.viewholder.DataBindingViewHolder
import com.ralvevik.utils.NarwhalItem
import com.ralvevik.utils.NarwhalPagingSource
import com.ralvevik.utils.NarwhalViewHolder
import com.ralvevik.utils.NarwhalViewModel
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.view.activities.GalleryActivity

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class BreakingNewsViewModel @Inject constructor(
    private val apiServiceWrapper: NewsServiceRepository,
) : ViewModel(),
    NarwhalViewModel {

    /**
     * Set only when loadData succeeds, so a failed fetch leaves the previous value in place.
     */
    val liveData = MutableLiveData<BreakingNews>()

    /** 文章列表 */
    val pagingData = Pager(
        config = PagingConfig(
            pageSize = 20, // 每頁文章數
            prefetchDistance = 2 // 剩 2 項未滑到底部時，載入下一頁
        ),
        pagingSourceFactory = { NarwhalPagingSource { page -> loadItems(page) } }
    ).flow

    /** 載入新聞列表 */
    suspend fun loadItems(page: Int): Result<List<NarwhalItem>> {

        val result = apiServiceWrapper.getLatestBKNews()
        // On failure the repository's own exception is passed on to the paging source.
        return if (result.isSuccess) {
            // Exceptions thrown while building the list also become a failed Result instead of
            // escaping the pager. For example, page 1 with three ticker entries yields five items:
            // the header, three entries and the footer keyed "footer1".
            runCatching {
                val data = result.getOrThrow()
                val items = mutableListOf<NarwhalItem>()
                items.add(
                    NarwhalItem(
                        ViewType.BreakingNewsHeader,
                        "header",
                        data
                    )
                )
                data.getTickerList().forEach {
                    items.add(NarwhalItem(ViewType.BreakingNewsItem, it))
                }
                items.add(
                    NarwhalItem(
                        ViewType.BreakingNewsFooter,
                        "footer$page",
                    )
                )
                items
            }
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    fun loadData() {
        // The launched fetch is cancelled when the ViewModel is cleared, because viewModelScope is
        // tied to its lifetime.
        viewModelScope.launch {
            val result = apiServiceWrapper.getLatestBKNews()
            if (result.isSuccess) {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                liveData.value = result.getOrThrow()
            }
        }
    }

    fun onImageClick(view: View, news: BreakingNews) {
        GalleryActivity.start(view, news.title, news.getImageList())
    }

    override fun createViewHolder(parent: ViewGroup, viewType: ViewType): NarwhalViewHolder {
        return when (viewType) {
            // Only these two types get a data-binding holder, and only those holders receive the
            // view model in bindViewHolder.
            ViewType.BreakingNewsHeader, ViewType.BreakingNewsItem -> {
                DataBindingViewHolder(parent, viewType)
            }

            else -> NarwhalViewHolder.create(parent, viewType)
        }
    }

    override fun bindViewHolder(holder: NarwhalViewHolder, item: NarwhalItem?) {
        Timber.e("createViewHolder, http==%s", item?.data)
        // A null item passes null data to bind.
        holder.bind(item?.data)
        if (holder is DataBindingViewHolder) {
            // binding variable id of the view model
            holder.setVariable(4, this)
        }
    }
}
