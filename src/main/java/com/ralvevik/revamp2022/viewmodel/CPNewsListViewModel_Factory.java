/*
 * Dagger factory for CPNewsListViewModel. Each get call asks both providers for a value,
 * ApiService first, then SavedStateHandle, and passes them to newInstance, which calls the
 * constructor with them in that order. No instance is cached, so each call builds a new view
 * model; create only wraps the two providers in a new factory.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.obmemex.ralvevik.services.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CPNewsListViewModel_Factory implements Factory<CPNewsListViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CPNewsListViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CPNewsListViewModel get() {
    return newInstance(apiServiceProvider.get(), stateProvider.get());
  }

  public static CPNewsListViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new CPNewsListViewModel_Factory(apiServiceProvider, stateProvider);
  }

  public static CPNewsListViewModel newInstance(ApiService apiService, SavedStateHandle state) {
    return new CPNewsListViewModel(apiService, state);
  }
}
