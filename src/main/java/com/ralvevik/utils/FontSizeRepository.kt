package com.ralvevik.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class FontSizeRepository @Inject constructor(
    val userSettings: UserSettings
) {

    private val _fontSizeData = MutableLiveData<Int>()
    private val fontSizeData: LiveData<Int> = _fontSizeData

    fun toggleFontSize() {
        // The published value is whatever cycleFontSizeScale returns, so each toggle moves one
        // step through the user's scale options.
        _fontSizeData.value = userSettings.cycleFontSizeScale().apply {
            Timber.d("toggleFontSize, %s", this)
        }
    }

    fun updateFontSize(newsAdapter: NewsContentAdapter, scope: CoroutineScope) {
        // Each call adds another observer for that adapter, kept until the scope is cancelled.
        // On every published size, only ListItem.Text items are copied with it, and other items
        // pass through unchanged.
        val observer = Observer<Int> { fontSize ->
            newsAdapter.transformData(
                block = { if (it is ListItem.Text) it.copy(extra = fontSize!!) else it },
                scope = scope
            )
        }
        scope.launch(Dispatchers.Main.immediate) {
            fontSizeData.observeForever(observer)
            try {
                awaitCancellation()
            } finally {
                fontSizeData.removeObserver(observer)
            }
        }

    }
}
