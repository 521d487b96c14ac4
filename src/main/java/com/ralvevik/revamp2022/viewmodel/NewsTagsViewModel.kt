/*
 * Backs a news tag picker that shows tags as a grid or as a grouped list. toggleMode flips the
 * grid flag and reloads through loadGridData or loadListData. Both fetch through
 * getCustomNewsTags, give each row a layout, add a header_center row and publish the result into
 * newsTags. getCustomNewsTags also drives loadState (Loading, then NotLoading or Error) and marks
 * tags found in the stored selection as checked. setTaggingNews saves a selection to the data
 * store, and later fetches read it back.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvolin.newsapp.R
import com.ralvevik.data.AppDataStore
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.utils.applicationContext
import com.ralvevik.utils.insertSeparators
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.NewsTags
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NewsTagsViewModel @Inject
constructor(
    application: Application,
    private val newsApi: NewsServiceRepository,
    private val appDataStore: AppDataStore,
) : AndroidViewModel(application) {
    private val _loadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> get() = _loadState

    // Starts with no value. toggleMode reads null as false, so the first toggle switches to grid
    // mode and loads grid data.
    private val _isGridMode = MutableLiveData<Boolean>()
    val isGridMode: LiveData<Boolean> = _isGridMode
    private val _isEditMode = MutableLiveData(false)
    val isEditMode: LiveData<Boolean> = _isEditMode

    fun toggleMode() {
        val isGridMode = _isGridMode.value ?: false
        _isGridMode.value = !isGridMode
        // isGridMode still holds the value from before the flip, so false here means the screen
        // has just entered grid mode.
        if (!isGridMode) {
            loadGridData { _newsTags.value = it }
        } else {
            loadListData { _newsTags.value = it }
        }
    }

    fun googleAnalytics() = TrackerHelper.sendView("CustomNewsMenu")

    private val _newsTags = MutableLiveData<List<NewsTags>>()
    val newsTags: LiveData<List<NewsTags>> = _newsTags

    // On six columns a span of 3 fits two cells per row and a span of 2 fits three, so positions
    // 4, 5 and 6 share one row.
    fun getGridLayoutManager(): GridLayoutManager {
        val gridLayoutManager =
            GridLayoutManager(applicationContext, 6)
        // First two items span the full row, next two half a row, the rest a third
        gridLayoutManager.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    0, 1 -> 6
                    2, 3 -> 3
                    else -> 2
                }
            }
        }
        return gridLayoutManager
    }

    fun getLinearLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(applicationContext)
    }

    private fun loadGridData(block: (List<NewsTags>) -> Unit) {
        Timber.v("loadGridData, %s", 999999)
        viewModelScope.launch {
            val customNewsTags = getCustomNewsTags()
            Timber.v("apple, loadGridData, %s", customNewsTags)
            // Tags are sorted by dsplayOrder, highest first. Only the first tag after sorting gets
            // the rectangle layout. apply changes the fetched objects in place instead of copying
            // them.
            val datas =
                customNewsTags.sortedByDescending { it.dsplayOrder }.mapIndexed { index, item ->
                    item.apply {
                        viewType = if (index == 0) R.layout.news_tags_grid_rectangle
                        else R.layout.news_tags_grid_square
                    }
                }.insertSeparators { before, _ ->
                    if (before == null) {
                        NewsTags().apply {
                            viewType =
                                R.layout.header_center
                        }
                    } else {
                        null
                    }
                }

            block(datas)
        }
    }

    private fun loadListData(block: (List<NewsTags>) -> Unit) {
        viewModelScope.launch {
            // groupBy keeps groups in the order each groupId first appears. A group is never
            // empty, so first() always finds the item that supplies groupName.
            val datas = getCustomNewsTags().groupBy {
                it.groupId
            }.flatMap { (groupId, datas) ->
                mutableListOf<NewsTags>().apply {
                    add(
                        NewsTags(
                            groupId = groupId,
                            groupName = datas.first().groupName,
                        ).apply { viewType = R.layout.header }
                    )
                    addAll(datas)
                }
            }.map {
                // Keeps the header rows built above and gives every other tag the text row layout,
                // replacing whatever viewType the tag carried before.
                it.apply {
                    viewType =
                        if (it.viewType == R.layout.header) R.layout.header
                        else R.layout.news_tags_list_text
                }
            }.insertSeparators { before, _ ->
                if (before == null) {
                    NewsTags().apply {
                        viewType =
                            R.layout.header_center
                    }
                } else {
                    null
                }
            }

            block(datas)
        }
    }

    private suspend fun getCustomNewsTags() =
        withContext(Dispatchers.IO) {
            Timber.d("apple, getCustomNewsTags, %s", 2222)
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            _loadState.postValue(LoadState.Loading)
            val apiResult = newsApi.getCustomNewsTags()
            if (apiResult.isSuccess) {
                val result = apiResult.getOrThrow()
                Timber.d("getCustomNewsTags, %s", result)
                _loadState.postValue(LoadState.NotLoading(true))

                val taggingNews = getTaggingNews()
                result.forEach {
                    // A tag is checked when the stored selection contains it, by NewsTags
                    // equality.
                    it.checked = taggingNews.contains(it)
                }
            }
            // On failure the error is logged and posted as LoadState.Error.
            val e = apiResult.exceptionOrNull()
            e?.let {
                Timber.e(e, "-121 , getCustomNewsTags : %s", e.message)
                _loadState.postValue(LoadState.Error(e))
            }

            // A failed fetch returns an empty list, so the loaders still build rows and call
            // block.
            if (apiResult.isFailure) {
                emptyList()
            } else {
                apiResult.getOrThrow()
            }
        }

    // The save runs in the background. This returns at once without waiting for the write.
    fun setTaggingNews(list: List<NewsTags>) {
        Timber.v("setTaggingNews, %s", list)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                appDataStore.setTaggingNews(list)
            }
        }
    }

    private suspend fun getTaggingNews() =
        withContext(Dispatchers.IO) {
            // first() takes the stored selection's current value and stops collecting the flow.
            appDataStore.taggingNews.first()
        }.let {
            Timber.v("getTaggingNews, %s", it)
            it
        }
}
