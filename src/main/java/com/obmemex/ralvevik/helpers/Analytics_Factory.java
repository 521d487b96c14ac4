/*
 * Supplies Analytics objects from two providers, one for an application Context and one for
 * FirebaseAnalytics. The constructor is private, so create() is how a factory is obtained; each
 * get() then reads both providers and hands the values to newInstance, which calls the Analytics
 * constructor.
 */
package com.obmemex.ralvevik.helpers;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
    private final Provider<Context> appContextProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Analytics_Factory(
            Provider<Context> appContextProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.appContextProvider = appContextProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public Analytics get() {
        // Providers are read at every call rather than at creation, so each get() returns a newly
        // built Analytics.
        return newInstance(appContextProvider.get(), firebaseAnalyticsProvider.get());
    }

    public static Analytics_Factory create(
            Provider<Context> appContextProvider,
            Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new Analytics_Factory(appContextProvider, firebaseAnalyticsProvider);
    }

    public static Analytics newInstance(Context appContext, FirebaseAnalytics firebaseAnalytics) {
        return new Analytics(appContext, firebaseAnalytics);
    }
}
