/*
 * Loads a task news item into liveData through a coroutine. It also handles link clicks by opening
 * the linked screen as a promo reference and closing the current activity.
 */
package com.obmemex.ralvevik.viewmodel

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvevik.utils.ActivityHelper
import com.ralvevik.utils.toBundle
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.model.Reference
import com.obmemex.ralvevik.model.TaskNews
import com.obmemex.ralvevik.utils.NewsApiClient
import kotlinx.coroutines.launch
import timber.log.Timber

class TaskNewsViewModel: ViewModel() {
    val liveData : MutableLiveData<TaskNews?> = MutableLiveData()

    fun loadData(taskId: String) {
        NewsApiClient.cloudApi.getTaskNews(taskId)
        viewModelScope.launch{
            // viewModelScope dispatches on the main thread, so value can be set directly.
            liveData.value = apiClient.getTaskNews(taskId)
        }
    }

    fun clickLink(view: View, url: String) {
        val context = view.context
        // With any context that is not an Activity, the click does nothing.
        if (context is Activity) {
            Timber.e("-37, clickLink: %s",url)
            val uri = Uri.parse(url)
            val b = uri.toBundle().apply {
                putSerializable("reference", Reference.PROMO)
            }
            ActivityHelper.start(context, b)
            // Finishing after the start takes this screen off the back stack.
            context.finish()
        }
    }
}
