/*
 * Reads the news item saved under "news" and shares its title and share URL through the context;
 * stopAll has an empty body.
 */
package com.ralvevik.revamp2022.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ralvevik.revamp2022.model.NewsDetails
import com.ralvevik.utils.shareText
import javax.inject.Inject

class VodPlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val newsDetails: NewsDetails? get() = savedStateHandle.get("news")
    fun shareText(context: Context) {
        // Does nothing when no news is saved.
        newsDetails?.apply { context.shareText(title, shareUrl) }
    }
    fun stopAll() {}
}
