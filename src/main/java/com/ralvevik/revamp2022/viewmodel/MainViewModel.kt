/*
 * Backs the main screen with LiveData for events, a clock tick, unread counts, alert news, local
 * weather, the selected category, district and position. The constructor starts forwarding
 * EventManager events into eventData, starts the one-minute tick and asks LocationClient to
 * refresh. As a lifecycle observer, onPause stops the tick and onResume restarts it. Polling
 * begins only when a caller invokes startUpdating and runs every 90 seconds until stopUpdating or
 * onCleared. Tab and page callbacks feed a 200 ms debounce that sets selectedCategory, and the
 * news-tab flag decides whether a poll also fetches alerts and weather.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolin.newsapp.R
import com.ralvevik.data.repository.NewsServiceRepository
import com.ralvevik.revamp2022.model.KAlertNews
import com.ralvevik.revamp2022.model.LocalWeather
import com.ralvevik.revamp2022.view.ui.live.LivePlayer
import com.ralvevik.utils.Event
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.LocationClient
import com.ralvevik.utils.UserSettings
import com.obmemex.ralvevik.Storage
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.traffic.Location
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    override val application: Application,
    private val apiServiceWrapper: NewsServiceRepository,
    private val locationClient: LocationClient,
    private val userSettings: UserSettings,
    private val eventManager: EventManager,
) : ViewModel(), DefaultLifecycleObserver, ViewModelFactory.AppContext {

    internal val _eventData = MutableLiveData<Event>()
    val eventData: LiveData<Event> = _eventData

    private val _timerData = MutableLiveData<Long>()
    val timerData: LiveData<Long> = _timerData

    private val _notificationCount = MutableLiveData<Int>()
    val notificationCount: LiveData<Int> = _notificationCount

    private val _watchCount = MutableLiveData<Int>()
    val watchCount: LiveData<Int> = _watchCount

    private val _selectedCategory = MutableLiveData<Category>()
    val selectedCategory: LiveData<Category> = _selectedCategory

    private val _alertNewsList = MutableLiveData<List<KAlertNews>>()
    val alertNewsList: LiveData<List<KAlertNews>> = _alertNewsList

    private val _localWeather = MutableLiveData<LocalWeather>()
    val localWeather: LiveData<LocalWeather> = _localWeather

    val eventFlow: Flow<Event>
        get() = eventManager.events

    private var timerJob: Job? = null
    private var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * Only the first startUpdating call in this instance's life gets the short start delay.
     */
    private var _firstTime = true

    private var _changeJob: Job? = null
    /**
     * Read on every poll, so a tab switch changes what is fetched from the next poll onward, not
     * at once.
     */
    internal var _isCategory = true

    /**
     * A single thread, and its only job is to launch a coroutine, so each scheduled run returns
     * almost at once.
     */
    private val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    /**
     * #Location & Position
     */
    private val _location = MutableLiveData(Location.hongKong)
    val district: LiveData<Location> = _location
    private val _position = MutableLiveData(0)
    val position: LiveData<Int> = _position


    init {
        for (k in savedStateHandle.keys()) {
            Timber.v("savedStateHandle, $k => ${savedStateHandle.get<Any>(k)}")
        }
        // The collection lives as long as viewModelScope and sets the value on its main-thread
        // dispatcher.
        viewModelScope.launch {
            eventManager.events.collect { event ->
                _eventData.value = event
            }
        }

        startTimer()
        updateLocation()
    }

    private fun startTimer() {

        // Cancelling first keeps at most one tick loop, even when onResume follows init without a
        // pause.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (true) {
                // A value is emitted at once on each start, so a resume refreshes observers
                // immediately rather than after a minute.
                _timerData.value = System.currentTimeMillis()
                Timber.d("startTimer=${1}")
                delay(60_000L) // Update every 1 minute
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        timerJob?.cancel()
    }

    override fun onResume(owner: LifecycleOwner) {
        startTimer()
    }

    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
        _changeJob?.cancel()
        stopUpdating()
    }

    fun startUpdating() {
        stopUpdating()

        // Start new task with 90s interval
        val initialDelay = if (_firstTime) {
            _firstTime = false
            1L
        } else {
            60L
        }
        stopUpdating() // Cancel any existing task first
        // With a fixed delay, the 90 s gap is counted from the end of each run.
        scheduledFuture = scheduler.scheduleWithFixedDelay({
            viewModelScope.launch {
                // Always update notification count
                updateNotificationCount()
                // Always update watch count
                updateWatchCount()

                if (_isCategory) {
                    // Only update category-specific content when in Category channel
                    updateAlertNews()
                    updateLocalWeather()
                }

                Timber.d("startUpdating: initialDelay=$initialDelay, category=${selectedCategory.value}")
            }
        }, initialDelay, 90, TimeUnit.SECONDS)

        Timber.d("startUpdating: initialDelay=$initialDelay")
    }

    fun stopUpdating() {
        Timber.d("stopUpdating: $scheduledFuture")
        scheduledFuture?.cancel(true)
        scheduledFuture = null
    }

    fun clearWatchCount() {
        _watchCount.value = 0
    }

    fun clearNotificationCount() {
        _notificationCount.value = 0
    }

    private fun categoryTabChanged(category: Category?) {
        // Debounce: a call within 200 ms of the previous one cancels it, so only the last category
        // is applied, including null.
        _changeJob?.cancel()
        _changeJob = viewModelScope.launch {
            delay(200)
            _selectedCategory.value = category
            Timber.d("categoryTabChanged: $category")
        }
    }

    private suspend fun updateNotificationCount(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // A failed fetch becomes an empty list, so the count is posted as 0 rather than
            // keeping the old value. If no access time is stored, it defaults to 1.
            val notifications = apiServiceWrapper.getNotificationHistory(0).getOrNull() ?: emptyList()
            val lastAccess = userSettings.getLong("notify_last_access", 1)
            val unreadCount = notifications
                .filter { it.isLatest && it.timestamp > lastAccess }
            Timber.d("updateNotificationCount : ${111}")
            // postValue is used because this runs on the IO dispatcher, off the main thread.
            _notificationCount.postValue(unreadCount.size)
        }.onFailure { e ->
            Timber.e(e, "Error updating notification count: ${e.message}")
        }
    }

    private suspend fun updateWatchCount(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val watchList = apiServiceWrapper.getNewsWatchList("n", 1).getOrNull() ?: emptyList()
            val lastAccess = userSettings.getLong("watch_last_access", 1)
            // Only the first watch-list entry is counted. An empty or failed list posts 0.
            val unreadCount = watchList.firstOrNull()?.newsList
                ?.filter { it.publishDate > lastAccess }
                ?: emptyList()
            Timber.d("updateWatchCount : ${222}")
            _watchCount.postValue(unreadCount.size)
        }.onFailure { e ->
            Timber.e(e, "Error updating watch count: ${e.message}")
        }
    }

    private suspend fun updateAlertNews(): Result<List<KAlertNews>> = withContext(Dispatchers.IO) {
        // Only success posts, so on failure the previous list stays visible. The returned Result
        // is ignored by the poll.
        apiServiceWrapper.getAlertNews().onSuccess { alerts ->
            _alertNewsList.postValue(alerts)
        }
    }

    private suspend fun updateLocalWeather(): Result<LocalWeather> = withContext(Dispatchers.IO) {
        // Like the alert fetch, a failure leaves the last weather value in place.
        apiServiceWrapper.getLocalWeather().onSuccess { weather ->
            _localWeather.postValue(weather)
        }
    }


    fun testPush() {}

    fun destinationChangedListener(tabId: Int?) {
        // The news tab maps to a null category but is the only tab that enables alert and weather
        // polling.
        _isCategory = tabId == R.id.menu_news
        val category = when (tabId) {
            R.id.menu_watch -> Category.TAB_WATCH
            R.id.menu_notification -> Category.TAB_NOTIFICATION
            R.id.menu_setting -> Category.TAB_SETTING
            else -> null
        }
        Timber.v("destinationChangedListener: $category == $_isCategory, currentChannelId=12")
        categoryTabChanged(category)
    }

    fun pageChangeCallback(category: Category?) {
        Timber.v("pageChangeCallback: $category")
        categoryTabChanged(category)
    }

    fun liveTabSelected(tabId: Int?) {
        // Any other id, including null, falls back to TAB_LIVE332.
        val category = when (tabId) {
            331 -> Category.TAB_LIVE331
            333 -> Category.TAB_LIVE332A
            else -> Category.TAB_LIVE332
        }
        categoryTabChanged(category)
        Timber.v("liveTabSelected: $category")
    }

    fun updateDistrict(location: Location?) {
        // A null location falls back to the same default the field starts with.
        _location.value = location ?: Location.hongKong
    }

    fun updatePosition(position: Int) {
        _position.value = position
    }

    fun updateLocation() {
        // Launched in viewModelScope, so a refresh still running is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            locationClient.updateLocation()
        }
    }

    val customDistrict: List<Location>
        get() = locationClient.getFilteredLocations()

    fun exitApp() {
        Storage.clear()
        LivePlayer.clear()
        Timber.d("onExit : ${111111}")

        viewModelScope.launch {
        }
    }
}
