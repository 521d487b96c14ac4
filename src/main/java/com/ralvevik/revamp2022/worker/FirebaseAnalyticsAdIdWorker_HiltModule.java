/*
 * Adds the FirebaseAnalyticsAdIdWorker assisted factory to a map of worker factories keyed by
 * class name. The key must match the worker's fully qualified name exactly, or the lookup finds
 * nothing.
 */
package com.ralvevik.revamp2022.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FirebaseAnalyticsAdIdWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ralvevik.revamp2022.worker.FirebaseAnalyticsAdIdWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FirebaseAnalyticsAdIdWorker_AssistedFactory factory);
}
