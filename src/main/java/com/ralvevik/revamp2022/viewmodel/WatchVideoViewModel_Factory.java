/*
 * Builds WatchVideoViewModel instances for dependency injection. The factory holds four providers,
 * and each get() call asks every provider for a value in a fixed order and passes the results to
 * newInstance, which calls the view model's constructor. The constructor is private, so the static
 * create method is the only way to build the factory. newInstance lets callers that already hold
 * the four dependencies skip the providers.
 */
package com.ralvevik.revamp2022.viewmodel;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.EventManager;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WatchVideoViewModel_Factory implements Factory<WatchVideoViewModel> {
  /**
   * Final, so each provider stays fixed for the life of the factory.
   */
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private WatchVideoViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<EventManager> eventManagerProvider, Provider<NetworkConfig> networkConfigProvider,
      Provider<Analytics> analyticsProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WatchVideoViewModel get() {
    // Each call queries all four providers again, and newInstance always constructs a fresh view
    // model.
    return newInstance(apiServiceWrapperProvider.get(), eventManagerProvider.get(), networkConfigProvider.get(), analyticsProvider.get());
  }

  public static WatchVideoViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<EventManager> eventManagerProvider, Provider<NetworkConfig> networkConfigProvider,
      Provider<Analytics> analyticsProvider) {
    return new WatchVideoViewModel_Factory(apiServiceWrapperProvider, eventManagerProvider, networkConfigProvider, analyticsProvider);
  }

  public static WatchVideoViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      EventManager eventManager, NetworkConfig networkConfig, Analytics analytics) {
    return new WatchVideoViewModel(apiServiceWrapper, eventManager, networkConfig, analytics);
  }
}
