/*
 * Builds WatchViewModel for Dagger from seven providers covering the news and live repositories,
 * application, events, analytics, ad tags and network configuration. create stores the providers,
 * get reads one value from each and hands them to newInstance, and newInstance calls the
 * constructor with the parameters in the same order.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.repository.LiveRepository;
import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.AdTagManager;
import com.ralvevik.utils.EventManager;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WatchViewModel_Factory implements Factory<WatchViewModel> {
  /**
   * Supplies the NewsServiceRepository passed as the constructor's first argument.
   */
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdTagManager> adTagManagerProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  /**
   * Private, so instances come only through create; the seven providers are kept unchanged for
   * every later get.
   */
  private WatchViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Application> applicationProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<AdTagManager> adTagManagerProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<LiveRepository> liveRepositoryProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.applicationProvider = applicationProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adTagManagerProvider = adTagManagerProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public WatchViewModel get() {
    // Each call asks all seven providers afresh, left to right; whether a dependency is shared
    // between view models depends on how Dagger scopes its binding, not on this factory.
    return newInstance(apiServiceWrapperProvider.get(), applicationProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), adTagManagerProvider.get(), networkConfigProvider.get(), liveRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; the parameter order must match the constructor's, since
   * the body passes them straight through.
   */
  public static WatchViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<Application> applicationProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<AdTagManager> adTagManagerProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new WatchViewModel_Factory(apiServiceWrapperProvider, applicationProvider, eventManagerProvider, analyticsProvider, adTagManagerProvider, networkConfigProvider, liveRepositoryProvider);
  }

  /**
   * Usable without providers, for example to build a view model with hand-made dependencies.
   */
  public static WatchViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      Application application, EventManager eventManager, Analytics analytics,
      AdTagManager adTagManager, NetworkConfig networkConfig, LiveRepository liveRepository) {
    return new WatchViewModel(apiServiceWrapper, application, eventManager, analytics, adTagManager, networkConfig, liveRepository);
  }
}
