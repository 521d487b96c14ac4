/*
 * Implements the assisted factory by passing the context and parameters from WorkManager to
 * NMAFFrameworkSetupWorker_Factory. The worker needs nothing else injected. The static methods
 * wrap one Impl in an InstanceFactory so the graph reuses it.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NMAFFrameworkSetupWorker_AssistedFactory_Impl implements NMAFFrameworkSetupWorker_AssistedFactory {
  /**
   * This is the only state; it is usually the shared instance from
   * NMAFFrameworkSetupWorker_Factory.create.
   */
  private final NMAFFrameworkSetupWorker_Factory delegateFactory;

  NMAFFrameworkSetupWorker_AssistedFactory_Impl(NMAFFrameworkSetupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NMAFFrameworkSetupWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<NMAFFrameworkSetupWorker_AssistedFactory> create(
      NMAFFrameworkSetupWorker_Factory delegateFactory) {
    // Each call makes a new Impl; the returned Provider gives back that one Impl on every get.
    return InstanceFactory.create(new NMAFFrameworkSetupWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NMAFFrameworkSetupWorker_AssistedFactory> createFactoryProvider(
      NMAFFrameworkSetupWorker_Factory delegateFactory) {
    // Same as create, but typed as Dagger's internal Provider.
    return InstanceFactory.create(new NMAFFrameworkSetupWorker_AssistedFactory_Impl(delegateFactory));
  }
}
