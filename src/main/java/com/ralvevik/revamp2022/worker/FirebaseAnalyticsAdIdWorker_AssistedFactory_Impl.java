/*
 * Implements the assisted factory by passing each create call to
 * FirebaseAnalyticsAdIdWorker_Factory, which adds the injected FirebaseAnalytics to the context
 * and parameters that WorkManager supplies. The static methods wrap one Impl in an
 * InstanceFactory, so the dependency graph returns that same object whenever the factory is
 * requested.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FirebaseAnalyticsAdIdWorker_AssistedFactory_Impl implements FirebaseAnalyticsAdIdWorker_AssistedFactory {
  /**
   * This is the only state; it knows how to get the dependency that is not passed in at run time.
   */
  private final FirebaseAnalyticsAdIdWorker_Factory delegateFactory;

  FirebaseAnalyticsAdIdWorker_AssistedFactory_Impl(FirebaseAnalyticsAdIdWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FirebaseAnalyticsAdIdWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FirebaseAnalyticsAdIdWorker_AssistedFactory> create(
      FirebaseAnalyticsAdIdWorker_Factory delegateFactory) {
    // Each call builds a new Impl, so sharing comes only from reusing the Provider that is
    // returned.
    return InstanceFactory.create(new FirebaseAnalyticsAdIdWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FirebaseAnalyticsAdIdWorker_AssistedFactory> createFactoryProvider(
      FirebaseAnalyticsAdIdWorker_Factory delegateFactory) {
    // Same result as create, but typed as Dagger's internal Provider for callers that need that
    // interface.
    return InstanceFactory.create(new FirebaseAnalyticsAdIdWorker_AssistedFactory_Impl(delegateFactory));
  }
}
