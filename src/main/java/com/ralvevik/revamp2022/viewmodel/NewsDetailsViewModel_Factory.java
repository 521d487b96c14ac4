/*
 * Builds NewsDetailsViewModel for Dagger from three Providers: create stores them, and get
 * resolves each one in constructor order on every call and passes the results to newInstance.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.repository.NewsServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  /**
   * Stored as Providers, so each get call resolves them again rather than reusing one value.
   */
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private NewsDetailsViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  /**
   * A Provider that throws stops construction before the constructor runs.
   */
  @Override
  public NewsDetailsViewModel get() {
    return newInstance(apiServiceWrapperProvider.get(), savedStateHandleProvider.get(), networkConfigProvider.get());
  }

  /**
   * This is the only entry point, since the constructor is private; no Provider is called here.
   */
  public static NewsDetailsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new NewsDetailsViewModel_Factory(apiServiceWrapperProvider, savedStateHandleProvider, networkConfigProvider);
  }

  /**
   * The argument order is repository, handle, then network config, matching the positional
   * constructor call.
   */
  public static NewsDetailsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      SavedStateHandle savedStateHandle, NetworkConfig networkConfig) {
    return new NewsDetailsViewModel(apiServiceWrapper, savedStateHandle, networkConfig);
  }
}
