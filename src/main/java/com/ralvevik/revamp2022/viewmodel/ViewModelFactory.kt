/*
 * Groups interfaces that ViewModels implement for shared default behaviour. AppContext derives
 * applicationContext from application. FontSize forwards font toggling and updates to the
 * implementer's fontSizeRepository.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import android.content.Context
import com.ralvevik.revamp2022.view.adapter.NewsContentAdapter
import com.ralvevik.utils.FontSizeRepository
import kotlinx.coroutines.CoroutineScope

object ViewModelFactory {

    @Deprecated("")
    interface AppContext {
        val application: Application

        val applicationContext: Context
            get() = application.applicationContext
    }

    interface FontSize {

        val fontSizeRepository: FontSizeRepository

        fun toggleFontSize() {
            fontSizeRepository.toggleFontSize()
        }

        /**
         * Hands the adapter and scope through unchanged, so the repository does the update work.
         */
        fun updateFontSize(newsAdapter: NewsContentAdapter, scope: CoroutineScope) {
            fontSizeRepository.updateFontSize(newsAdapter, scope)
        }
    }

}
