/*
 * Builds SingleTopicViewModel instances for Dagger from four injected providers: a news service
 * repository, analytics, a news repository and saved state. create() wraps the providers in a
 * factory. Each get() call resolves all four providers in constructor order and passes the results
 * to newInstance(), which calls the view model constructor. newInstance() can also be called
 * directly with dependencies that are already resolved, bypassing the providers.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.NewsRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SingleTopicViewModel_Factory implements Factory<SingleTopicViewModel> {
  /**
   * The factory keeps the providers rather than their values, so each dependency is resolved every
   * time get() runs, not when the factory is built.
   */
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SingleTopicViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SingleTopicViewModel get() {
    return newInstance(apiServiceWrapperProvider.get(), analyticsProvider.get(), repositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; it stores the
   * providers without resolving them.
   */
  public static SingleTopicViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SingleTopicViewModel_Factory(apiServiceWrapperProvider, analyticsProvider, repositoryProvider, savedStateHandleProvider);
  }

  public static SingleTopicViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Analytics analytics, NewsRepository repository, SavedStateHandle savedStateHandle) {
    return new SingleTopicViewModel(apiServiceWrapper, analytics, repository, savedStateHandle);
  }
}
