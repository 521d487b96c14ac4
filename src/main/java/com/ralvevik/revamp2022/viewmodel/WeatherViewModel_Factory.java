/*
 * Builds WeatherViewModel instances for Dagger from providers of the repository, the location
 * client and the SavedStateHandle. create stores the providers, and get draws one value from each
 * and hands them to newInstance, which calls the constructor. newInstance can also be used
 * directly when the values are already at hand.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.LocationClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<LocationClient> locationClientProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  /**
   * Private, so instances come only from create, which stores the providers unchecked.
   */
  private WeatherViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<LocationClient> locationClientProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.locationClientProvider = locationClientProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public WeatherViewModel get() {
    // Providers are queried left to right, repository then location client then state handle, and
    // every call yields a new WeatherViewModel.
    return newInstance(apiServiceWrapperProvider.get(), locationClientProvider.get(), stateHandleProvider.get());
  }

  public static WeatherViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<LocationClient> locationClientProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    return new WeatherViewModel_Factory(apiServiceWrapperProvider, locationClientProvider, stateHandleProvider);
  }

  public static WeatherViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      LocationClient locationClient, SavedStateHandle stateHandle) {
    return new WeatherViewModel(apiServiceWrapper, locationClient, stateHandle);
  }
}
