/*
 * Backs a topic news list screen: it reads the topic id and category from saved state, exposes a
 * paged flow of news items and a LiveData of topic details, and sends share and analytics events.
 * Topic details are fetched through getTopicByTopicId and cached in mTopicInfo, so loadData,
 * googleAnalytics and shareLink reuse one network result after the first success. Page failures
 * become empty lists, while topic failures are only logged by topicErrorHandler.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ralvevik.di.NewsApi
import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.model.TopicInfo
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.ui.newslist.NewsPagingSource
import com.ralvevik.utils.shareText
import com.ralvevik.utils.toUiModel
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

@HiltViewModel
class TopicListViewModel @Inject constructor(
    private val newsApi: NewsApi,
    private val analytics: Analytics,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Filled after the first successful topic fetch; stays null if the fetch throws, so later
     * calls retry the request.
     */
    private var mTopicInfo: TopicInfo? = null

    /**
     * Empty string when the argument is absent; it is then passed unchanged to both API calls.
     */
    val topicId: String = savedStateHandle["topicId"] ?: ""


    private val _topicInfo = MutableLiveData<TopicInfo>()
    val topicInfo: LiveData<TopicInfo> get() = _topicInfo


    /**
     * Matches the saved "refer" string against enum names exactly; null when the key is missing or
     * matches no name.
     */
    fun getReference(): Reference? =
        Reference.values().firstOrNull { it.name == savedStateHandle.get<String>("refer") }

    /**
     * Falls back to TOPIC_TRACKER when the key is missing or matches no enum name exactly, for
     * example a lowercase name.
     */
    fun getCategory(): Category =
        Category.values().firstOrNull { it.name == savedStateHandle.get<String>("com.obmemex.ralvevik.CATEGORY") }
            ?: Category.TOPIC_TRACKER


    /**
     * Pages hold 20 items, and the next page is requested within 7 items of the loaded end;
     * cachedIn keeps loaded pages across collectors until the ViewModel is cleared.
     */
    val liveData: Flow<PagingData<UiModel>> = Pager(PagingConfig(pageSize = 20, prefetchDistance = 7)) {
        NewsPagingSource { start, position ->

            Timber.d(": start=%s, position=%s", start, position)

            // start and position are supplied by NewsPagingSource; the false flag is passed
            // through to toUiModel unchanged.
            getNewsByTopicId(topicId, start).toUiModel(position, false)
        }
    }.flow.cachedIn(viewModelScope)

    /**
     * Shared by the three launched coroutines, so a failed topic request is logged instead of
     * crashing the app.
     */
    private val topicErrorHandler = CoroutineExceptionHandler { _, t ->
        Timber.e(t, "getTopicByTopicId: %s", t.message)
    }

    fun loadData() {
        Timber.d("loadData : %s", 11112)
        viewModelScope.launch(topicErrorHandler) {
            Timber.d("loadData : %s", 2223)
            // This assignment runs back on the main dispatcher after withContext returns, which
            // MutableLiveData.value requires.
            _topicInfo.value = getTopicByTopicId()
        }
    }


    fun googleAnalytics() {
        viewModelScope.launch(topicErrorHandler) {
            val topicInfo = getTopicByTopicId()
            // Appends "Listing" to the category label, for example "ColumnListing" for
            // TOPIC_COLUMNIST.
            TrackerHelper.sendView(gId + "Listing")
            analytics.logEvent(
                "now_page_view",
                getCategory().gaId,
                topicInfo.topicName
            )
        }
    }

    fun shareLink(context: Context) {

        viewModelScope.launch(topicErrorHandler) {

            val topicInfo = getTopicByTopicId()

            // The category id and topic id are inserted without URL encoding.
            val url = String.format(
                "https://portal.example/home/opinion/detail?catCode=%s&topicId=%s&refer=Share",
                getCategory().id,
                topicId
            )

            TrackerHelper.sendEvent("ui_action", "Sharing", "Sharing" + gId)

            // Runs only after the topic fetch resumes, so the passed context must still be usable
            // at that point.
            context.shareText(
                topicInfo.topicName,
                url
            )
        }

    }

    private suspend fun getTopicByTopicId(): TopicInfo = withContext(Dispatchers.IO) {
        // Two first calls running at the same time can both miss the cache and both call the API;
        // the later result is the one kept.
        if (null != mTopicInfo) return@withContext mTopicInfo!!

        return@withContext newsApi.getTopicByTopicId(topicId)
            .also {
                mTopicInfo = it
            }
    }

    private suspend fun getNewsByTopicId(topicId: String, start: Int): List<KRalveVik> =
        withContext(
            Dispatchers.IO
        ) {

            // Any Throwable from the API is logged and turned into an empty list, so the pager
            // gets an empty page rather than an error.
            try {
                return@withContext newsApi.getNewsByTopicId(topicId, start)
            } catch (t: Throwable) {
                Timber.e(t, "-91, getNewsByTopicId: %s", t.message)
                return@withContext emptyList()
            }
        }

    //当前栏目用于统计的gid
    private val gId: String = when (getCategory()) {
        Category.TOPIC_COLUMNIST -> "Column"
        // These three categories share one analytics label.
        Category.TOPIC_OPINION, Category.TOPIC_FEATURE, Category.TAB_PROGRAM -> "TvProgram"
        else -> "Tracker"
    }

}
