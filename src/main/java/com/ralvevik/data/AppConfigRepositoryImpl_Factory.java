/*
 * Builds AppConfigRepositoryImpl objects from four dependencies, each drawn from its own Provider.
 * get() resolves all four and passes them to newInstance, which calls the constructor. create()
 * only wraps the providers. newInstance can be called directly when the four values are already at
 * hand, skipping the providers entirely.
 */
package com.ralvevik.data;

import com.ralvevik.content.AppDataStore;
import com.ralvevik.di.NewsAppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepositoryImpl_Factory implements Factory<AppConfigRepositoryImpl> {
  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<NewsAppService> newsAppServiceProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  public AppConfigRepositoryImpl_Factory(Provider<AppDataStore> appDataStoreProvider,
      Provider<NewsAppService> newsAppServiceProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
    this.newsAppServiceProvider = newsAppServiceProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public AppConfigRepositoryImpl get() {
    // The four providers are resolved in the order data store, news service, network config,
    // config manager. That order must match the constructor's parameters. A provider that builds a
    // new object on each call gives every repository its own copy of that dependency.
    return newInstance(appDataStoreProvider.get(), newsAppServiceProvider.get(), networkConfigProvider.get(), appConfigManagerProvider.get());
  }

  public static AppConfigRepositoryImpl_Factory create(
      Provider<AppDataStore> appDataStoreProvider,
      Provider<NewsAppService> newsAppServiceProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new AppConfigRepositoryImpl_Factory(appDataStoreProvider, newsAppServiceProvider, networkConfigProvider, appConfigManagerProvider);
  }

  public static AppConfigRepositoryImpl newInstance(AppDataStore appDataStore,
      NewsAppService newsAppService, NetworkConfig networkConfig,
      AppConfigManager appConfigManager) {
    // The values pass through unchanged; no null check happens here, unlike the module-backed
    // factories.
    return new AppConfigRepositoryImpl(appDataStore, newsAppService, networkConfig, appConfigManager);
  }
}
