/*
 * Builds SearchResultViewModel objects for Dagger from providers of a NewsServiceRepository,
 * Analytics and a SavedStateHandle. create stores the three providers. Each get reads them in
 * constructor order and passes the values to newInstance, which runs the constructor. Callers
 * holding the objects already can use newInstance without any providers.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private SearchResultViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SearchResultViewModel get() {
    // Nothing is cached here, so every call produces a new SearchResultViewModel. The argument
    // order must match newInstance's parameters: repository, then analytics, then state.
    return newInstance(apiServiceWrapperProvider.get(), analyticsProvider.get(), stateProvider.get());
  }

  public static SearchResultViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    return new SearchResultViewModel_Factory(apiServiceWrapperProvider, analyticsProvider, stateProvider);
  }

  public static SearchResultViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Analytics analytics, SavedStateHandle state) {
    return new SearchResultViewModel(apiServiceWrapper, analytics, state);
  }
}
