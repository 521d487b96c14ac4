/*
 * Builds a CustomNewsViewModel from providers of a NewsServiceRepository, Analytics and a
 * SavedStateHandle. create stores the three providers, and each get resolves them in constructor
 * order and passes them to newInstance, so each call yields a new view model. Changing the
 * constructor requires updating fields, create, get and newInstance in step.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomNewsViewModel_Factory implements Factory<CustomNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private CustomNewsViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CustomNewsViewModel get() {
    // Resolution order matches the constructor parameters: repository, analytics, then saved
    // state.
    return newInstance(apiServiceWrapperProvider.get(), analyticsProvider.get(), stateProvider.get());
  }

  public static CustomNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateProvider) {
    return new CustomNewsViewModel_Factory(apiServiceWrapperProvider, analyticsProvider, stateProvider);
  }

  /**
   * Lets a caller with ready values build the view model without any provider.
   */
  public static CustomNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Analytics analytics, SavedStateHandle state) {
    return new CustomNewsViewModel(apiServiceWrapper, analytics, state);
  }
}
