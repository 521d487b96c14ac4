/*
 * Builds LiveViewModel2 instances from four providers: a Context, a SavedStateHandle, an Analytics
 * and a LiveRepository. The constructor or create keeps the providers. Each get call reads them in
 * that order and forwards the values to newInstance, which calls the view model constructor. The
 * argument order in get and newInstance must match the LiveViewModel2 constructor parameters
 * exactly.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.LiveRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveViewModel2_Factory implements Factory<LiveViewModel2> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LiveRepository> repositoryProvider;

  public LiveViewModel2_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<LiveRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveViewModel2 get() {
    // Each call makes a new view model, and the four providers are queried again every time.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), analyticsProvider.get(), repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with no caching, so each call wraps the given providers
   * in a new factory.
   */
  public static LiveViewModel2_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Analytics> analyticsProvider,
      Provider<LiveRepository> repositoryProvider) {
    return new LiveViewModel2_Factory(contextProvider, savedStateHandleProvider, analyticsProvider, repositoryProvider);
  }

  /**
   * Use this when all four values are already resolved and no providers are needed.
   */
  public static LiveViewModel2 newInstance(Context context, SavedStateHandle savedStateHandle,
      Analytics analytics, LiveRepository repository) {
    return new LiveViewModel2(context, savedStateHandle, analytics, repository);
  }
}
