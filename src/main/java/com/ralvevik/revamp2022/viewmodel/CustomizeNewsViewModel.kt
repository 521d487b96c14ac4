/*
 * Loads the saved news tag list from AppDataStore once, when the ViewModel is created, and exposes
 * it through newsTags. update writes a new list back to the store in the background and does not
 * set newsTags itself.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvevik.data.AppDataStore
import com.obmemex.ralvevik.model.NewsTags

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class CustomizeNewsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val appDataStore: AppDataStore
) : ViewModel() {
    private val _newsTags = MutableLiveData<List<NewsTags>>()
    val newsTags: LiveData<List<NewsTags>> = _newsTags

    init {
        viewModelScope.launch {
            // firstOrNull takes only the first value the store emits, so later store changes do
            // not reach newsTags; a null result becomes an empty list.
            _newsTags.value = appDataStore.taggingNews.firstOrNull() ?: emptyList()
        }
    }

    fun update(list: List<NewsTags>) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            appDataStore.setTaggingNews(list)
        }
    }
}
