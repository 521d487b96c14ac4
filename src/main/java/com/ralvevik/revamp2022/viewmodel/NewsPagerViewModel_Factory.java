/*
 * Builds NewsPagerViewModel for Dagger from six Providers held in fields. create stores them, and
 * get resolves each one and forwards the values to newInstance, which calls the constructor
 * directly. No dependency is resolved before get, and every get call resolves all six again.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.AppDataStore;
import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.remote.api.AppService;
import com.ralvevik.paging.NewsRepository;
import com.ralvevik.utils.EventManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsPagerViewModel_Factory implements Factory<NewsPagerViewModel> {
  /**
   * Providers are held instead of values, so each get call asks every binding again; whether the
   * result is new or shared is up to that binding.
   */
  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<AppService> appServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private NewsPagerViewModel_Factory(Provider<EventManager> eventManagerProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NewsRepository> newsRepositoryProvider, Provider<AppService> appServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.eventManagerProvider = eventManagerProvider;
    this.appDataStoreProvider = appDataStoreProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.appServiceProvider = appServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the Providers left to right in constructor order; an exception from one Provider
   * skips the remaining ones and builds no NewsPagerViewModel.
   */
  @Override
  public NewsPagerViewModel get() {
    return newInstance(eventManagerProvider.get(), appDataStoreProvider.get(), networkConfigProvider.get(), newsRepositoryProvider.get(), appServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * This is the only entry point, because the constructor is private; the six Providers are stored
   * without being called.
   */
  public static NewsPagerViewModel_Factory create(Provider<EventManager> eventManagerProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NewsRepository> newsRepositoryProvider, Provider<AppService> appServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NewsPagerViewModel_Factory(eventManagerProvider, appDataStoreProvider, networkConfigProvider, newsRepositoryProvider, appServiceProvider, savedStateHandleProvider);
  }

  /**
   * Forwards by position, so the order must match NewsPagerViewModel's constructor: event manager,
   * data store, network config, news repository, app service, then handle.
   */
  public static NewsPagerViewModel newInstance(EventManager eventManager,
      AppDataStore appDataStore, NetworkConfig networkConfig, NewsRepository newsRepository,
      AppService appService, SavedStateHandle savedStateHandle) {
    return new NewsPagerViewModel(eventManager, appDataStore, networkConfig, newsRepository, appService, savedStateHandle);
  }
}
