/*
 * Builds TagNewsViewModel instances for Dagger from four providers: the news service repository,
 * analytics, the news repository and saved state. create() wraps the providers in a factory. Each
 * get() resolves them in constructor order and passes the results to newInstance(), which calls
 * the constructor. newInstance() can be called directly with dependencies that are already
 * resolved.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.NewsRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TagNewsViewModel_Factory implements Factory<TagNewsViewModel> {
  /**
   * The factory keeps providers rather than values, so each dependency is resolved when get()
   * runs.
   */
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private TagNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public TagNewsViewModel get() {
    return newInstance(apiServiceWrapperProvider.get(), analyticsProvider.get(), repositoryProvider.get(), stateProvider.get());
  }

  /**
   * This is the only way to create the factory, because the constructor is private.
   */
  public static TagNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new TagNewsViewModel_Factory(apiServiceWrapperProvider, analyticsProvider, repositoryProvider, stateProvider);
  }

  public static TagNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Analytics analytics, NewsRepository repository, SavedStateHandle state) {
    return new TagNewsViewModel(apiServiceWrapper, analytics, repository, state);
  }
}
