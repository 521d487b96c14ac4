/*
 * Supplies app-wide services for injection. The providers marked @Singleton (SharedPreferences,
 * EventManager, UserSettings, Gson, FirebaseAnalytics and NotificationManager) give one shared
 * instance within their component. The SNS client and Crashlytics providers run again on each
 * injection.
 */
package com.ralvevik.di

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ralvevik.revamp2022.worker.SnsSubscriptionClient
import com.ralvevik.utils.EventManager
import com.ralvevik.utils.UserSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AppModule {

    @Singleton
    @Provides
    fun providePreference(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Not scoped, so each injection builds a new client, and every client gets the same singleton
     * SharedPreferences from providePreference.
     */
    @Provides
    fun provideSnsSubscriptionClient(
        @ApplicationContext context: Context,
        shared: SharedPreferences
    ): SnsSubscriptionClient = SnsSubscriptionClient(context, shared)

    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Singleton
    @Provides
    fun provideEventManager(): EventManager = EventManager()

    @Singleton
    @Provides
    fun provideUserSettings(@ApplicationContext context: Context): UserSettings = UserSettings(context)

    @Singleton
    @Provides
    fun provideGson(): Gson = Gson()

    @Singleton
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Singleton
    @Provides
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
