/*
 * Holds a video screen's navigation arguments and the page currently shown. pushTitle, newsId and
 * newsList are read from saved state once, in init. newsList comes from the NEWS_IDS list, or from
 * newsId when that list is missing or empty. onPageChanged writes the position into currentPage
 * for collectors. getRefer and getCategory match saved names to enum entries, falling back to
 * DEFAULT and NEWS_LOCAL.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.Reference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class VideoViewModel @Inject constructor(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    val sharedPreferences: SharedPreferences
) : AndroidViewModel(application) {

    private val _currentPage = MutableStateFlow(0)

    // Expose the current page as a StateFlow
    val currentPage: StateFlow<Int> = _currentPage
    val pushTitle: String?
    val newsId: String?
    val newsList: List<String>

    init {
        // Logs every saved key with its value at error level.
        savedStateHandle.keys().forEach {
            Timber.e("savedStateHandle, %s => %s", it, savedStateHandle[it])
        }
        pushTitle = savedStateHandle.get<String>("pushTitle")
        // Must be assigned before getNewsIds runs on the next line, because getNewsIds falls back
        // to newsId.
        newsId = savedStateHandle.get<String>("newsId")
        newsList = getNewsIds()
        Timber.e("http: %s", newsId)
        Timber.e("http: %s", getNewsIds())
        Timber.e("http: %s", savedStateHandle.get<Any>("com.obmemex.ralvevik.NEWS_IDS"))
    }


    // Method to update the current page
    fun onPageChanged(position: Int): Result<Unit> {
        // The caller gets success after the write, or a failure wrapping any thrown exception.
        return try {
            // Update the backing property
            _currentPage.value = position
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun getRefer() =
        savedStateHandle.get<String>("refer")?.let { name ->
            Reference.entries.find { it.name == name }
        } ?: Reference.DEFAULT

    fun getCategory() =
        savedStateHandle.get<String>("com.obmemex.ralvevik.CATEGORY")?.let { name ->
            Category.entries.find { it.name == name }
        } ?: Category.NEWS_LOCAL

    fun getNewsIds(): List<String> {
        val list = (savedStateHandle.get<List<String>>("com.obmemex.ralvevik.NEWS_IDS") ?: emptyList())
        // Never returns an empty list. With no saved ids and newsId "a1", the result is ["a1"].
        return list.ifEmpty { listOf(newsId ?: "") }
    }
}
