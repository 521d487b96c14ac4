/*
 * Adds the UpdateWidgetWorker assisted factory to the worker factory map keyed by class name. The
 * key must match the worker's fully qualified name exactly.
 */
package com.ralvevik.revamp2022.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdateWidgetWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.ralvevik.revamp2022.worker.UpdateWidgetWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UpdateWidgetWorker_AssistedFactory factory);
}
