/*
 * Supplies the web screen with a title and a URL, both read from saved-state arguments, and
 * exposes the URL only as read-only LiveData.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvolin.newsapp.R
import javax.inject.Inject

class WebViewViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Without a title argument, the localized back string is shown.
     */
    val title = savedStateHandle.get<String>("com.obmemex.ralvevik.TITLE")
        ?: application.getString(R.string.back)

    private val _url = MutableLiveData<String>()
    val url: LiveData<String> = _url

    init {
        // A missing "url" argument leaves the value null.
        _url.value = savedStateHandle["url"]
    }
}
