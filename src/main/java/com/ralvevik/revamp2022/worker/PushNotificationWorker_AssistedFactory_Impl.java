/*
 * Implements the assisted factory by passing each create call to PushNotificationWorker_Factory,
 * which adds the injected AppSharedData to the arguments from WorkManager. The static methods wrap
 * one Impl in an InstanceFactory so the graph keeps handing out that object.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PushNotificationWorker_AssistedFactory_Impl implements PushNotificationWorker_AssistedFactory {
  /**
   * This is the only state; it resolves AppSharedData when a worker is built.
   */
  private final PushNotificationWorker_Factory delegateFactory;

  PushNotificationWorker_AssistedFactory_Impl(PushNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PushNotificationWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<PushNotificationWorker_AssistedFactory> create(
      PushNotificationWorker_Factory delegateFactory) {
    // Every call produces a separate Impl inside its own Provider.
    return InstanceFactory.create(new PushNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PushNotificationWorker_AssistedFactory> createFactoryProvider(
      PushNotificationWorker_Factory delegateFactory) {
    // Same as create, but typed as Dagger's internal Provider.
    return InstanceFactory.create(new PushNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
