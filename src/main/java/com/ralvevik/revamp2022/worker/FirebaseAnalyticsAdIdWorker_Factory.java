/*
 * Builds a FirebaseAnalyticsAdIdWorker from the Context and WorkerParameters given at run time
 * plus a FirebaseAnalytics taken from an injected provider. create wraps the provider, get
 * resolves it and hands everything to newInstance, which only calls the worker constructor.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Provider;

public final class FirebaseAnalyticsAdIdWorker_Factory {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private FirebaseAnalyticsAdIdWorker_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public FirebaseAnalyticsAdIdWorker get(Context context, WorkerParameters params) {
    // The provider is queried on every call, so whether workers share one FirebaseAnalytics
    // depends on how that binding is scoped.
    return newInstance(context, params, firebaseAnalyticsProvider.get());
  }

  public static FirebaseAnalyticsAdIdWorker_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseAnalyticsAdIdWorker_Factory(firebaseAnalyticsProvider);
  }

  /**
   * Static, so code that already holds all three values can build the worker without a factory
   * instance.
   */
  public static FirebaseAnalyticsAdIdWorker newInstance(Context appContext,
      WorkerParameters params, FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseAnalyticsAdIdWorker(appContext, params, firebaseAnalytics);
  }
}
