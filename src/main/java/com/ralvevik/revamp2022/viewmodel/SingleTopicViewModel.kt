/*
 * Backs a single-topic screen: it reads a topic id and a category from saved state, exposes a
 * paged list of items for that pair, and loads the topic's details once into LiveData when
 * constructed. Pager builds each paging source through the factory, and cachedIn keeps the loaded
 * pages for as long as the ViewModel lives. Sharing and page-view analytics both need the topic
 * details. They act at once when the details are already loaded, and otherwise hand the same
 * callback to observeOnce so it runs on a later value.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.paging.NewsRepository
import com.ralvevik.paging.TopicNewsPagingSource
import com.ralvevik.revamp2022.model.TopicInfo
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.utils.observeOnce
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.banner.AdItem
import com.obmemex.ralvevik.banner.AdType
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SingleTopicViewModel @Inject constructor(
    val apiServiceWrapper: NewsServiceRepository,
    private val analytics: Analytics,
    private val repository: NewsRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * When the "topicId" key is absent or holds null, a fixed default id is used instead.
     */
    val topicId = savedStateHandle.get<String?>("topicId") ?: "1234"
    /**
     * Read again from saved state on every access; a missing key, or a string matching no Category
     * constant name, resolves to TOPIC_TRACKER, while "TOPIC_COLUMNIST" resolves to that constant.
     */
    val category
        get() = (savedStateHandle.get<String>("com.obmemex.ralvevik.CATEGORY")
            ?.let { key ->
                Category.values().find { it.name == key }
            }
            ?: Category.TOPIC_TRACKER)
    /**
     * Computed once at construction and used only as the suffix of the share tracker label, so
     * TOPIC_COLUMNIST yields "SharingColumn" and the default TOPIC_TRACKER yields
     * "SharingTracker".
     */
    private val gId = when (category) {
        Category.TOPIC_COLUMNIST -> "Column"
        Category.TOPIC_OPINION, Category.TOPIC_FEATURE, Category.TAB_PROGRAM -> "TvProgram"
        else -> "Tracker"
    }
    /**
     * Pager calls this for every new paging source, for example after an invalidation, so each
     * load gets a fresh source for the same category and topic.
     */
    val pagingSourceFactory: () -> TopicNewsPagingSource = {
        repository.getTopicNewsPagingSource(category, topicId)
    }

    /**
     * Pages are fetched 20 at a time, and the next page is requested when the list comes within 2
     * items of the end.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 2),
        pagingSourceFactory = pagingSourceFactory
    ).flow.cachedIn(viewModelScope)
    /**
     * Falls back to PROGRAM_FP_BOTTOM when the category has no item for TOPIC_LIST_BOTTOM.
     */
    val adItem: AdItem
        get() = category.getAdItem(AdType.TOPIC_LIST_BOTTOM) ?: AdItem.PROGRAM_FP_BOTTOM
    val liveData: LiveData<TopicInfo> get() = _liveData

    private val _liveData = MutableLiveData<TopicInfo>()

    init {
        viewModelScope.launch {
            getTopicByTopicId()?.let { _liveData.value = it }
        }
    }

    /**
     * Returns the current value when one is already set. Otherwise it fetches on IO, and a failed
     * request yields null, which init then skips.
     */
    private suspend fun getTopicByTopicId(): TopicInfo? {
        return withContext(Dispatchers.IO) {
            _liveData.value?.apply {
            } ?: apiServiceWrapper.getTopicByTopicId(topicId).getOrNull()?.let {
                Timber.e("getTopicByTopicId : %s", it)
                _liveData.postValue(it)
                it
            }
        }
    }

    /**
     * Only the title comes from topicInfo; the link itself is built from the category id and
     * topicId.
     */
    fun shareLink(context: Context) {
        liveData.value?.let {
            sendLink(context, it)
        } ?: liveData.observeOnce { data ->
            sendLink(context, data)
        }
    }

    private fun sendLink(context: Context, topicInfo: TopicInfo) {
        val link = String.format(
            "https://portal.example/home/opinion/detail?catCode=%s&topicId=%s&refer=Share",
            category.id,
            topicId
        )
        TrackerHelper.sendEvent("ui_action", "Sharing", "Sharing${gId}")
        context.shareText(topicInfo.topicName, link)
        sendAnalytics("now_share_link", topicInfo)
    }

    /**
     * Uses the same pattern as shareLink, so the page view is logged exactly when topic details
     * become available.
     */
    fun googleAnalytics() {
        liveData.value?.let { sendAnalytics("now_page_view", it) }
            ?: liveData.observeOnce { sendAnalytics("now_page_view", it) }
    }

    private fun sendAnalytics(eventName: String, topicInfo: TopicInfo) {
        // Events are grouped under the category's gaId and labelled with the topic name.
        analytics.logEvent(eventName, category.gaId, topicInfo.topicName)
    }

}
