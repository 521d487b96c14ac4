/*
 * Loads the app configuration and turns it into the list of news tabs, marking which tab opens
 * first based on the navigation arguments in the SavedStateHandle. loadAppConfig and
 * refreshAppConfig get the config from NetworkConfig or AppService and pass it to handleLoadState.
 * On success, handleLoadState starts one job that collects tagged news from AppDataStore. Each
 * emission rebuilds the menu and publishes the menu, the config and a NotLoading state. On
 * failure, only loadState changes to Error.
 */
package com.ralvevik.revamp2022.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import com.ralvevik.data.AppDataStore
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.api.AppService
import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.data.remote.model.AppMenu
import com.ralvevik.paging.NewsRepository
import com.ralvevik.utils.Event
import com.ralvevik.utils.EventManager
import com.obmemex.ralvevik.model.Category
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class NewsPagerViewModel @Inject constructor(
    private val eventManager: EventManager,
    private val appDataStore: AppDataStore,
    private val networkConfig: NetworkConfig,
    private val newsRepository: NewsRepository,
    private val appService: AppService,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val appLink = savedStateHandle.get<String>("appLink")
    private val pageId = savedStateHandle.get<String>("pageId")
    private val url = savedStateHandle.get<String>("url")

    /**
     * Starts as Loading so the UI shows progress before the first load finishes; loadAppConfig
     * relies on this because it never posts Loading itself.
     */
    private val _loadState: MutableLiveData<LoadState> = MutableLiveData(LoadState.Loading)
    private val _appConfig: MutableLiveData<AppConfig> = MutableLiveData()
    private val _appMenu: MutableStateFlow<List<AppMenu>> = MutableStateFlow(listOf())
    /**
     * Holds the active tagging collector so that each later success can cancel it, instead of
     * leaving two collectors writing to _appMenu.
     */
    private var menuJob: Job? = null

    val loadState: LiveData<LoadState>
        get() = _loadState

    val appConfig: LiveData<AppConfig>
        get() = _appConfig

    val appMenu: StateFlow<List<AppMenu>>
        get() = _appMenu

    /**
     * Reuses networkConfig.appConfig once it is initialized; otherwise it fetches the config and
     * caches it there for later calls.
     */
    fun loadAppConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                if (networkConfig.isInitialized)
                    networkConfig.appConfig
                else {
                    appService.getAppConfig().apply {
                        networkConfig.appConfig = this
                    }
                }
            }
            handleLoadState(result.map {
                it
            })
        }
    }

    /**
     * Always fetches again and overwrites the cached config, posting Loading first because the
     * state may already be NotLoading or Error.
     */
    fun refreshAppConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            _loadState.postValue(LoadState.Loading)
            val result = runCatching {
                appService.getAppConfig().apply {
                    networkConfig.appConfig = this
                }
            }
            handleLoadState(result.map {
                it
            })
        }
    }

    /**
     * postValue is used because both callers run on Dispatchers.IO; the collector below runs on
     * the main dispatcher of viewModelScope, so it can set values directly.
     */
    private fun handleLoadState(result: Result<AppConfig>) = result
        .onFailure {
            Timber.e(it, "handleLoadState: hello==%s", it.message)
            _loadState.postValue(LoadState.Error(it))
        }
        .onSuccess {
            menuJob?.cancel()
            menuJob = viewModelScope.launch {
                appDataStore.taggingNews
                    .collect { taggingNewsList ->
                        // Tagged news become extra custom-news tabs after the configured menu
                        (it.getMenuList() + taggingNewsList.map { tagging ->
                            AppMenu(
                                id = "TAB_CUSTOMNEWS",
                                title = tagging.tagName,
                                url = tagging.tagId
                            )
                        }).map { menu ->
                            when {
                                // A pageId overrides targetId and clears every tab's url. For
                                // example, pageId "20" makes TAB_LIFETECH the default. Any other
                                // pageId is matched against Category.pageId and the matching enum
                                // name is used as the tab id. No match falls back to NEWS_EDITOR.
                                !pageId.isNullOrEmpty() -> {
                                    val menuId = when (pageId) {
                                        "20" -> "TAB_LIFETECH"
                                        else -> Category.values()
                                            .firstOrNull { category ->
                                                category.pageId == pageId
                                            }?.name
                                    }

                                    menu.copy(url = "", default = menu.id == (menuId ?: "NEWS_EDITOR"))
                                }

                                // Only the tab whose targetId matches becomes the default and
                                // receives the navigation url; every other tab keeps its own url.
                                !targetId.isNullOrEmpty() -> {
                                    if (menu.targetId == targetId) {
                                        menu.copy(url = url, default = true)
                                    } else {
                                        menu.copy(url = menu.url, default = false)
                                    }
                                }

                                else -> menu

                            }
                        }.also { menuList ->
                            _appMenu.value = menuList

                            _appConfig.value = it

                            _loadState.value = LoadState.NotLoading(true)
                        }
                    }
            }
        }

    /**
     * Recomputed on each read. For an http(s) url that has the query targetId=5, this gives "5".
     * If the url has no such parameter, is not http, or is empty, it falls back to the "targetId"
     * saved-state argument.
     */
    private val targetId: String?
        get() = when {
            url.isNullOrEmpty().not() -> url.takeIf { it?.startsWith("http") == true }?.let { Uri.parse(it) }?.getQueryParameter("targetId")
                ?: savedStateHandle.get("targetId")
            else -> savedStateHandle.get("targetId")
        }

    /**
     * Launched in viewModelScope, so an emission still pending when the ViewModel is cleared is
     * cancelled.
     */
    fun emitEvent(event: Event) {
        viewModelScope.launch {
            eventManager.emitEvent(event)
        }
    }

    /**
     * Only logs the arguments. Reading targetId here works because url is assigned in an
     * initializer that runs before this block.
     */
    init {
        Timber.v("savedStateHandle: appLink=======%s", appLink)
        Timber.v("savedStateHandle: pageId=======%s", pageId)
        Timber.v("savedStateHandle: targetId=======%s", targetId)
        Timber.v("savedStateHandle: url=======%s", url)
        savedStateHandle.keys().iterator().forEach { key ->
            Timber.w("savedStateHandle: %s => %s", key, savedStateHandle.get<Any>(key))
        }
    }
}
