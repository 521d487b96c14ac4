/*
 * Implements the assisted factory by passing each create call to
 * NotificationChannelWorker_Factory, which adds the injected NotificationManager to the arguments
 * from WorkManager. The static methods wrap one Impl in an InstanceFactory, so every request
 * receives the same object.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotificationChannelWorker_AssistedFactory_Impl implements NotificationChannelWorker_AssistedFactory {
  /**
   * This is the only state; it supplies the NotificationManager dependency when a worker is built.
   */
  private final NotificationChannelWorker_Factory delegateFactory;

  NotificationChannelWorker_AssistedFactory_Impl(NotificationChannelWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationChannelWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<NotificationChannelWorker_AssistedFactory> create(
      NotificationChannelWorker_Factory delegateFactory) {
    // A new Impl is built on each call; reuse comes from holding on to the Provider that is
    // returned.
    return InstanceFactory.create(new NotificationChannelWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationChannelWorker_AssistedFactory> createFactoryProvider(
      NotificationChannelWorker_Factory delegateFactory) {
    // Same as create, but typed as Dagger's internal Provider.
    return InstanceFactory.create(new NotificationChannelWorker_AssistedFactory_Impl(delegateFactory));
  }
}
