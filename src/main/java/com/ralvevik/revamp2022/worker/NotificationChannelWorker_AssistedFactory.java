/*
 * Contract through which Hilt's WorkManager integration builds a NotificationChannelWorker from a
 * Context and WorkerParameters.
 */
package com.ralvevik.revamp2022.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface NotificationChannelWorker_AssistedFactory extends WorkerAssistedFactory<NotificationChannelWorker> {
}
