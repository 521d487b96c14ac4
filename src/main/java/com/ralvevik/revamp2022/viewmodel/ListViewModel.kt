/*
 * Base view model that loads the widget data for one category's news list and tells the screen
 * when to redraw. Each loader starts a coroutine in viewModelScope, calls the repository and
 * stores the result in a public field. The popular, tracker and weather loaders then post true to
 * refreshData so the observer reads those fields again. registerReceiver collects
 * eventManager.events and routes each action string to a loader, and unregisterReceiver stops that
 * collection. Subclasses supply the repository, settings, event manager and category.
 */
package com.ralvevik.revamp2022.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KNews
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.model.WeatherType
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.adapter.ViewType
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.utils.Event
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.LiveChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

abstract class ListViewModel : ViewModel() {
    /**
     * This is only a signal and its value is always true, so observers must read popularList,
     * trackerList and listItemWeather again themselves.
     */
    private val _refreshData = MutableLiveData<Boolean>()
    val refreshData: LiveData<Boolean> get() = _refreshData

    abstract val apiServiceWrapper: NewsServiceRepository
    abstract val userSettings: UserSettings
    abstract val eventManager: EventManager
    abstract val category: Category

    var popularList = emptyList<KNews>()
    var trackerList = emptyList<KNews>()

    internal fun loadPopularNews(categoryId: String) {
        // The combined category fetches promo slots of its first id
        val id = if (categoryId == "501,502") "501" else categoryId
        viewModelScope.launch {
            val result = apiServiceWrapper.getPromoSlots(id)
            // A failed call clears the list rather than keeping the previous items.
            popularList = if (result.isSuccess) result.getOrThrow().items else emptyList()
            _refreshData.value = true
        }
    }

    internal fun loadTrackerWidget() {
        Timber.e("loadTrackerWidget: %s", 123)
        viewModelScope.launch {
            // The topic is always the fixed value 123 as a string, whatever the category.
            val result = apiServiceWrapper.getTopicsBySearchTopic(123.toString(), false)
            trackerList = if (result.isSuccess) result.getOrThrow() else emptyList()
            _refreshData.value = true
        }
    }

    var breakingNews: BreakingNews? = null
    /**
     * Unlike the popular, tracker and weather loaders, this one and loadLiveChannel never post
     * refreshData, so observers are not told when the value changes.
     */
    internal fun loadBreakingNews() {
        viewModelScope.launch {
            val result = apiServiceWrapper.getLatestBKNews()
            breakingNews = if (result.isSuccess) result.getOrThrow() else null
        }
    }

    var liveChannel: LiveChannel? = null
    internal fun loadLiveChannel() {
        viewModelScope.launch {
            val result = apiServiceWrapper.getLiveSchedule(category.id)
            liveChannel = if (result.isSuccess) result.getOrThrow() else null
        }
    }

    /**
     * The repository call runs on the IO dispatcher, while the other loaders call the repository
     * from viewModelScope's main dispatcher.
     */
    private suspend fun getLocalWeather(): Result<LocalWeather> =
        withContext(Dispatchers.IO) { apiServiceWrapper.getLocalWeather() }

    /**
     * Starts as a weather widget item with no data until fetchLocalWeather replaces it.
     */
    var listItemWeather: ListItem = ListItem.mapOf(ViewType.WeatherWidget)

    fun fetchLocalWeather() {
        viewModelScope.launch {
            val weather = getLocalWeather()
            // The whole Result goes into the item whether it succeeded or failed.
            listItemWeather = ListItem.mapOf(
                ViewType.WeatherWidget, "updated",
                WeatherType.WIDGET, weather
            )
            _refreshData.value = true
        }
    }

    /**
     * Builds six placeholder items for 0 to 5; a category titled "News" gives titles "News-0" to
     * "News-5", each with no poster.
     */
    private fun dummyData(): List<KNews> {
        return (0..5).toList().map {
            object : KNews {
                override val newsId: String get() = category.title
                override val title: String get() = "$newsId-$it"
                override val dateDiffString: String get() = "$newsId-$it"
                override val posterUrl: String? = null
            }
        }
    }

    fun emitEvent(event: Event) {
        // Launching here lets callers emit without being in a coroutine.
        viewModelScope.launch { eventManager.emitEvent(event) }
    }

    private var job1: Job? = null
    fun registerReceiver() {
        // Collection lasts until unregisterReceiver runs or the scope is cleared; unmatched
        // actions are ignored.
        job1 = viewModelScope.launch {
            eventManager.events.collect {
                Timber.v("devuser: %s -> %s", category.name, it)
                when {
                    it == MainActivity.ACTION_POPULAR_WIDGET -> loadPopularNews(category.id)
                    it == MainActivity.ACTION_TRACKER_WIDGET -> loadTrackerWidget()
                    it == MainActivity.ACTION_BREAKING_WIDGET -> loadBreakingNews()
                    it == MainActivity.ACTION_LIVE_CHANNEL -> loadLiveChannel()
                }
            }
        }
    }

    fun unregisterReceiver() {
        // Does nothing if registerReceiver was never called.
        job1?.cancel()
    }

}
