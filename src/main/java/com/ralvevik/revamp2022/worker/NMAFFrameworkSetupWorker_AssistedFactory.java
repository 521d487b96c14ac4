/*
 * Contract through which Hilt's WorkManager integration builds a NMAFFrameworkSetupWorker from a
 * Context and WorkerParameters.
 */
package com.ralvevik.revamp2022.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NMAFFrameworkSetupWorker_AssistedFactory extends WorkerAssistedFactory<NMAFFrameworkSetupWorker> {
}
