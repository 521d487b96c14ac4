/*
 * Application class that runs process-wide setup in onCreate: it publishes itself through a static
 * reference, applies the saved day/night theme, initializes shared helpers and schedules
 * background workers. It also tracks whether any activity of the process is in the foreground.
 * WorkManager gets its configuration here, so workers are built by the Hilt-injected factory.
 */
package com.obmemex.ralvevik

import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvevik.revamp2022.worker.FirebaseAnalyticsAdIdWorker
import com.ralvevik.revamp2022.worker.NMAFFrameworkSetupWorker
import com.ralvevik.utils.ContextProvider
import com.ralvevik.utils.sharePref
import com.obmemex.ralvevik.helpers.ImageLoader
import com.obmemex.ralvevik.utils.SharedStrings

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import timber.log.Timber

@HiltAndroidApp
class GlobalApp : Hilt_GlobalApp(), LifecycleObserver, Configuration.Provider {

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    companion object {

        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalApp: GlobalApp

        /**
         * Written only by the process lifecycle observer below; false until the first ON_START.
         */
        var isForeground = false
    }

    override fun onCreate() {
        super.onCreate()

        ContextProvider.initialize(this)

        globalApp = this

        // Any stored value other than DAY or NIGHT, including the AUTO default when nothing is
        // stored, falls back to following the system setting.
        val mode = when (sharePref.getString("pref_theme_mode", "AUTO")) {
            "DAY" -> AppCompatDelegate.MODE_NIGHT_NO
            "NIGHT" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

        // The mode is set only when it differs, so an unchanged mode is not reapplied.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            Timber.v("Fragment===>: %s", mode)
            AppCompatDelegate.setDefaultNightMode(mode)
        }

        SharedStrings.init(applicationContext)

        ImageLoader.initialize(this)

        FirebaseAnalyticsAdIdWorker.enqueue(applicationContext)

        NMAFFrameworkSetupWorker.schedule(applicationContext)

        // Observes the whole process rather than single activities: ON_START arrives when the
        // first activity starts and ON_STOP comes shortly after the last one stops, so
        // isForeground stays true across switches between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            Timber.d("LifecycleEventObserver : event=%s", event)
            when (event) {
                Lifecycle.Event.ON_START -> {
                    isForeground = true
                }
                Lifecycle.Event.ON_STOP -> {
                    isForeground = false
                }
                else -> {}
            }
        })
    }

    /**
     * Supplies the Hilt worker factory so WorkManager can create workers with injected
     * dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    fun onExit() {
    }
}
