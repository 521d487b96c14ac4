/*
 * Builds a PushNotificationWorker from the Context and WorkerParameters given at run time plus
 * AppSharedData from an injected provider. get resolves the provider and then delegates to
 * newInstance, which only calls the constructor.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralvevik.data.AppSharedData;

import dagger.internal.Provider;

public final class PushNotificationWorker_Factory {
  private final Provider<AppSharedData> sharedDataProvider;

  private PushNotificationWorker_Factory(Provider<AppSharedData> sharedDataProvider) {
    this.sharedDataProvider = sharedDataProvider;
  }

  public PushNotificationWorker get(Context context, WorkerParameters params) {
    // AppSharedData is fetched per worker; whether it is shared depends on the scope of its
    // binding.
    return newInstance(context, params, sharedDataProvider.get());
  }

  public static PushNotificationWorker_Factory create(
      Provider<AppSharedData> sharedDataProvider) {
    return new PushNotificationWorker_Factory(sharedDataProvider);
  }

  public static PushNotificationWorker newInstance(Context appContext, WorkerParameters params,
      AppSharedData sharedData) {
    return new PushNotificationWorker(appContext, params, sharedData);
  }
}
