/*
 * Builds an UpdateWidgetWorker from the Context and WorkerParameters given at run time plus a
 * NewsServiceRepository from the injected apiServiceWrapperProvider. get resolves the repository,
 * and newInstance only calls the constructor.
 */
package com.ralvevik.revamp2022.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.internal.Provider;

public final class UpdateWidgetWorker_Factory {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private UpdateWidgetWorker_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
  }

  public UpdateWidgetWorker get(Context context, WorkerParameters params) {
    // The repository is requested for each worker, so whether workers share one depends on how its
    // binding is scoped.
    return newInstance(context, params, apiServiceWrapperProvider.get());
  }

  public static UpdateWidgetWorker_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider) {
    return new UpdateWidgetWorker_Factory(apiServiceWrapperProvider);
  }

  public static UpdateWidgetWorker newInstance(Context appContext, WorkerParameters params,
      NewsServiceRepository apiServiceWrapper) {
    return new UpdateWidgetWorker(appContext, params, apiServiceWrapper);
  }
}
