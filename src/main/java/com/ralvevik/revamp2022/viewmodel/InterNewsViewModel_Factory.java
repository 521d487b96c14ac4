/*
 * Builds InterNewsViewModel objects from five dependency providers. create() only stores the
 * providers and calls none of them. Each get() asks every provider for one value, in field order,
 * and passes the results to newInstance(), which calls the constructor. newInstance() can also be
 * called directly when the dependencies are already at hand.
 */
package com.ralvevik.revamp2022.viewmodel;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.NewsRepository;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterNewsViewModel_Factory implements Factory<InterNewsViewModel> {
  /**
   * The factory keeps providers, not values, so each get() fetches its dependencies again. Whether
   * a provider returns a shared or a new object depends on that provider's own binding.
   */
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private InterNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InterNewsViewModel get() {
    // Each call builds a new view model with new, so two get() calls give two distinct objects
    // even when a provider returns the same repository both times. The five types all differ, so
    // an argument order that does not match the constructor fails to compile.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), repositoryProvider.get());
  }

  public static InterNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider) {
    return new InterNewsViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider, repositoryProvider);
  }

  public static InterNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      UserSettings userSettings, EventManager eventManager, Analytics analytics,
      NewsRepository repository) {
    return new InterNewsViewModel(apiServiceWrapper, userSettings, eventManager, analytics, repository);
  }
}
