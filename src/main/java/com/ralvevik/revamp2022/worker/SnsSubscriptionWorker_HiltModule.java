/*
 * Adds the SnsSubscriptionWorker assisted factory to the worker factory map keyed by class name.
 * The key must equal the worker's fully qualified name.
 */
package com.ralvevik.revamp2022.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SnsSubscriptionWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ralvevik.revamp2022.worker.SnsSubscriptionWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SnsSubscriptionWorker_AssistedFactory factory);
}
