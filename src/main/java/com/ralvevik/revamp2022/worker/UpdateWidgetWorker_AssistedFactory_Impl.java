/*
 * Implements the assisted factory by passing each create call to UpdateWidgetWorker_Factory, which
 * adds the injected NewsServiceRepository to the arguments from WorkManager. The static methods
 * wrap one Impl in an InstanceFactory.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UpdateWidgetWorker_AssistedFactory_Impl implements UpdateWidgetWorker_AssistedFactory {
  /**
   * This is the only state; it resolves the NewsServiceRepository when a worker is built.
   */
  private final UpdateWidgetWorker_Factory delegateFactory;

  UpdateWidgetWorker_AssistedFactory_Impl(UpdateWidgetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateWidgetWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UpdateWidgetWorker_AssistedFactory> create(
      UpdateWidgetWorker_Factory delegateFactory) {
    // Each call builds a new Impl; the Provider then returns that Impl on every get.
    return InstanceFactory.create(new UpdateWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UpdateWidgetWorker_AssistedFactory> createFactoryProvider(
      UpdateWidgetWorker_Factory delegateFactory) {
    // Same as create, but typed as Dagger's internal Provider.
    return InstanceFactory.create(new UpdateWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }
}
