/*
 * Builds a SnsSubscriptionWorker from the Context and WorkerParameters given at run time plus a
 * SnsSubscriptionClient from an injected provider. get resolves the client, and newInstance only
 * calls the constructor.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

public final class SnsSubscriptionWorker_Factory {
  private final Provider<SnsSubscriptionClient> snsClientProvider;

  private SnsSubscriptionWorker_Factory(Provider<SnsSubscriptionClient> snsClientProvider) {
    this.snsClientProvider = snsClientProvider;
  }

  public SnsSubscriptionWorker get(Context context, WorkerParameters params) {
    // The client is requested for each worker, so whether it is shared depends on how its binding
    // is scoped.
    return newInstance(context, params, snsClientProvider.get());
  }

  public static SnsSubscriptionWorker_Factory create(
      Provider<SnsSubscriptionClient> snsClientProvider) {
    return new SnsSubscriptionWorker_Factory(snsClientProvider);
  }

  public static SnsSubscriptionWorker newInstance(Context appContext, WorkerParameters params,
      SnsSubscriptionClient snsClient) {
    return new SnsSubscriptionWorker(appContext, params, snsClient);
  }
}
