/*
 * Drives the splash screen: every new instance queues two one-time background workers and logs
 * each saved-state entry. A call to loadAppConfig then fetches the remote app config. On success
 * it stores the config in NetworkConfig and AppDataStore, and it publishes either outcome as a
 * Result through appConfig. logEvent turns the extras of a push-referred launch into a Firebase
 * campaign event.
 */
package com.ralvevik.revamp2022.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvevik.data.AppDataStore
import com.ralvevik.data.NetworkConfig
import com.ralvevik.data.remote.api.AppService
import com.ralvevik.data.remote.model.AppConfig
import com.ralvevik.revamp2022.worker.NotificationChannelWorker
import com.ralvevik.revamp2022.worker.SnsSubscriptionWorker
import com.ralvevik.utils.UserSettings
import com.ralvevik.utils.applicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SplashActivityViewModel @Inject constructor(
    application: Application,
    val userSettings: UserSettings,
    private val networkConfig: NetworkConfig,
    private val appDataStore: AppDataStore,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appService: AppService,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {
    /**
     * Holds a Result so observers can tell a failed fetch apart from a config that has not arrived
     * yet.
     */
    private val _appConfig = MutableLiveData<Result<AppConfig>>()
    val appConfig: LiveData<Result<AppConfig>>
        get() = _appConfig
    /**
     * Reads through to userSettings on each access, so no value is cached here.
     */
    val shouldShowUserGuide: Boolean get() = userSettings.shouldShowUserGuide

    init {
        // These are plain one-time requests rather than unique work, so each new instance of this
        // ViewModel queues another pair.
        startNotificationChannelWorker()
        startSnsSubscriptionWorker()
        // Debugging the savedStateHandle
        for (key in savedStateHandle.keys()) {
            Timber.v("savedStateHandle, %s => %s", key, savedStateHandle.get<Any?>(key))
        }
    }

    fun loadAppConfig() {
        viewModelScope.launch {
            // An exception from getAppConfig becomes a failure Result; onSuccess finishes both
            // saves before the assignment, so observers see success only after the config has been
            // stored.
            _appConfig.value = runCatching { appService.getAppConfig() }.onSuccess {
                networkConfig.appConfig = it
                appDataStore.saveAppConfig(it)
            }
        }
    }

    private fun startNotificationChannelWorker() {
        Timber.v("startNotificationChannelWorker : %s", 1)
        val uploadWorkRequest =
            OneTimeWorkRequest.Builder(NotificationChannelWorker::class.java).build()
        WorkManager.getInstance(applicationContext).enqueue(uploadWorkRequest)
    }

    private fun startSnsSubscriptionWorker() {
        Timber.v("startSnsSubscriptionWorker : %s", 1)
        val uploadWorkRequest = OneTimeWorkRequest.Builder(SnsSubscriptionWorker::class.java).build()
        WorkManager.getInstance(applicationContext).enqueue(uploadWorkRequest)
    }

    fun logEvent(bundle: Bundle) {
        // Only bundles whose "refer" is "PUSH" are logged; the campaign is the first present key
        // among newsId, taskId, topicId and pageId, else "undefined", so a bundle holding only
        // topicId "42" logs campaign "42".
        if (bundle.getString("refer") == "PUSH") {
            val id = bundle.getString("newsId")
                ?: bundle.getString("taskId") ?: bundle.getString("topicId")
                ?: bundle.getString("pageId")
                ?: "undefined"
            bundleOf("source" to "fcm", "medium" to "push", "campaign" to id).also {
                firebaseAnalytics.logEvent("campaign_details", it)
                Timber.e("logEvent: %s", it)
            }
        }
    }
}
