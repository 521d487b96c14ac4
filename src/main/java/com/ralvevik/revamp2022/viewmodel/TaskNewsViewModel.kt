/*
 * Loads one push-centre news item by the task id in saved state, exposes it through liveData, and
 * sends analytics and share actions for it. loadData fetches on the IO dispatcher and, as a side
 * effect, stores the title that shareText later sends, so sharing before a successful load shares
 * an empty title.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.utils.pushTitle
import com.ralvevik.utils.taskId
import com.ralvevik.utils.isFromPush
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.TaskNews
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class TaskNewsViewModel @Inject constructor(
    private val apiServiceWrapper: NewsServiceRepository,
    private val analytics: Analytics,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val liveData = MutableLiveData<TaskNews>()
    private var newsTitle = ""
    /**
     * An absent argument becomes an empty id, which is still sent to the API and put into the
     * share link.
     */
    private val taskId = savedStateHandle.get<String>("taskId")?: ""

    fun loadData() {
        viewModelScope.launch {
            getTaskNews()?.let {
                // Nothing is posted when the fetch returns null, so observers keep their previous
                // value; the assignment runs back on the scope's main dispatcher.
                liveData.value = it
            }
        }
    }

    fun googleAnalytics() {
        savedStateHandle.keys().forEach {
            Timber.d("logEvent: %s ==> %s", it, savedStateHandle.get<Any>(it) )
        }
        // The flag is "1" plus the push title for push launches and "0" otherwise; the path and
        // detail entries below are added in both cases.
        val bundle = if(savedStateHandle.isFromPush()) {
            bundleOf(
                "now_from_push" to "1",
                "now_page_title" to savedStateHandle.pushTitle
            )
        }
        else {
            bundleOf("now_from_push" to "0")
        }
        bundle.putString("now_page_path", "push_centre:${savedStateHandle.taskId}")
        bundle.putString("now_page_detail", savedStateHandle.taskId)

        analytics.fireEvent(
            "now_page_view",
            "push_centre",
            extras = bundle
        )
    }

    fun shareText(context: Context) {
        TrackerHelper.sendEvent(
            "ui_action",
            "Sharing",
            "SharingDetailPage"
        )
        context.shareText(
            newsTitle,
            "https://site.example/urgentnews.jsp?taskId=$taskId&refer=Share"
        )
        analytics.logEvent(
            "now_share_link",
            "push_centre",
            data = taskId
        )
    }

    private suspend fun getTaskNews(): TaskNews? = withContext(Dispatchers.IO) {
        apiServiceWrapper.getTaskNews(taskId).getOrNull()?.apply {
            newsTitle = title
        }
    }
}
