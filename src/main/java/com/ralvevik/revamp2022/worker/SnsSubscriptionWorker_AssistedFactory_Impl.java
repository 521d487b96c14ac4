/*
 * Implements the assisted factory by passing each create call to SnsSubscriptionWorker_Factory,
 * which adds the injected SnsSubscriptionClient to the arguments from WorkManager. The static
 * methods wrap one Impl in an InstanceFactory that returns it on every get.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SnsSubscriptionWorker_AssistedFactory_Impl implements SnsSubscriptionWorker_AssistedFactory {
  /**
   * This is the only state; it resolves the SnsSubscriptionClient when a worker is built.
   */
  private final SnsSubscriptionWorker_Factory delegateFactory;

  SnsSubscriptionWorker_AssistedFactory_Impl(SnsSubscriptionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SnsSubscriptionWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SnsSubscriptionWorker_AssistedFactory> create(
      SnsSubscriptionWorker_Factory delegateFactory) {
    // Each call builds a new Impl with its own Provider.
    return InstanceFactory.create(new SnsSubscriptionWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SnsSubscriptionWorker_AssistedFactory> createFactoryProvider(
      SnsSubscriptionWorker_Factory delegateFactory) {
    // Same as create, but typed as Dagger's internal Provider.
    return InstanceFactory.create(new SnsSubscriptionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
