/*
 * Builds SearchNewsViewModel instances from three providers: a NewsServiceRepository, an Analytics
 * and a SavedStateHandle. Each get call reads the providers in that order and hands the values to
 * newInstance, which calls the view model constructor. The argument order here must stay aligned
 * with that constructor's parameter order.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchNewsViewModel_Factory implements Factory<SearchNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public SearchNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SearchNewsViewModel get() {
    // Each call makes a new view model and queries all three providers again.
    return newInstance(apiServiceWrapperProvider.get(), analyticsProvider.get(), stateProvider.get());
  }

  /**
   * Static counterpart of the constructor with no caching, so each call gives a separate factory.
   */
  public static SearchNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    return new SearchNewsViewModel_Factory(apiServiceWrapperProvider, analyticsProvider, stateProvider);
  }

  /**
   * Use this when the repository, analytics and state are already resolved.
   */
  public static SearchNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Analytics analytics, SavedStateHandle state) {
    return new SearchNewsViewModel(apiServiceWrapper, analytics, state);
  }
}
