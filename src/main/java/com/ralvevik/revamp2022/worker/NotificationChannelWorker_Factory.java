/*
 * Builds a NotificationChannelWorker from the Context and WorkerParameters given at run time plus
 * a NotificationManager from an injected provider. create stores the provider, get resolves it,
 * and newInstance only calls the constructor.
 */
package com.ralvevik.revamp2022.worker;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

public final class NotificationChannelWorker_Factory {
  private final Provider<NotificationManager> notificationManagerProvider;

  private NotificationChannelWorker_Factory(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public NotificationChannelWorker get(Context context, WorkerParameters params) {
    // The provider is asked again for every worker, so whether workers share one
    // NotificationManager depends on how that binding is scoped.
    return newInstance(context, params, notificationManagerProvider.get());
  }

  public static NotificationChannelWorker_Factory create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationChannelWorker_Factory(notificationManagerProvider);
  }

  /**
   * Static, so callers that already hold a NotificationManager can bypass the provider.
   */
  public static NotificationChannelWorker newInstance(Context appContext, WorkerParameters params,
      NotificationManager notificationManager) {
    return new NotificationChannelWorker(appContext, params, notificationManager);
  }
}
