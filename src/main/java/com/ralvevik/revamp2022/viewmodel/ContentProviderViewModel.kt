/*
 * Supplies one content provider's paged news list and its provider details to a screen, both keyed
 * by saved-state arguments. The provider id is read once when the model is built. The category is
 * read again on every access, and Pager asks the factory for a fresh paging source on each
 * refresh. The provider is resolved in init and cached in LiveData, and googleAnalytics reuses it
 * to log a page view with its title.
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
import com.ralvevik.data.remote.model.Provider
import com.ralvevik.paging.NewsRepository
import com.ralvevik.paging.ProviderNewsPagingSource
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class ContentProviderViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val analytics: Analytics,
    val repository: NewsRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing id falls back to "16".
     */
    private val providerId = savedStateHandle.get<String>("com.obmemex.ralvevik.EXTRA_PROVIDER_ID") ?: "16"

    /**
     * Pager calls this for every new paging source, so each refresh reads the category as it
     * stands then.
     */
    private val pagingSourceFactory: () -> ProviderNewsPagingSource = {
        repository.getProviderNewsPagingSource(category, providerId)
    }

    /**
     * cachedIn keeps loaded pages for viewModelScope's lifetime, so new collectors reuse them
     * instead of reloading.
     */
    val pagingData: Flow<PagingData<ListItem>> = Pager(
        PagingConfig(pageSize = 20, prefetchDistance = 2, enablePlaceholders = false),
        pagingSourceFactory = pagingSourceFactory
    ).flow.cachedIn(viewModelScope)

    private val _provider = MutableLiveData<Provider>()

    /**
     * An unknown or missing category name gives NEWS_LOCAL.
     */
    val category: Category
        get() =
            Category.entries.firstOrNull { it.name == savedStateHandle.get<String>("com.obmemex.ralvevik.CATEGORY") }
                ?: Category.NEWS_LOCAL

    val provider: LiveData<Provider>
        get() = _provider

    /**
     * The first call resolves the provider and stores it; later calls return the stored value. It
     * sets LiveData.value, so it must run on the main thread.
     */
    private fun loadProvider(): Provider {
        return _provider.value ?: run {
            val provider = Provider.fromId(context, providerId)
            Timber.e("getProvider : %s", provider)
            _provider.value = provider
            provider
        }
    }

    fun googleAnalytics() {
        Timber.d("googleAnalytics: %s", loadProvider())
        analytics.logEvent(
            "now_page_view",
            "cp",
            loadProvider().title
        )
    }

    /**
     * Runs after the property initializers above it, so _provider already exists here.
     */
    init {
        _provider.value = loadProvider()
    }
}
