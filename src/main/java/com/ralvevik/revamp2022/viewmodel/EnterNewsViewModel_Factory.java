/*
 * Builds EnterNewsViewModel instances for Dagger from five providers: the news service repository,
 * user settings, event manager, analytics and news repository. create() only records the
 * providers. Each get() resolves all five and hands them to newInstance(), which invokes the
 * constructor, so no view model is ever reused by this factory.
 */
package com.ralvevik.revamp2022.viewmodel;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.NewsRepository;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnterNewsViewModel_Factory implements Factory<EnterNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  /**
   * Private, so construction goes through create(); the providers are kept unresolved until get().
   */
  private EnterNewsViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EnterNewsViewModel get() {
    // Resolution follows constructor order, left to right; an exception from any provider aborts
    // get() before the view model is constructed, and later providers are not asked.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), repositoryProvider.get());
  }

  public static EnterNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider) {
    return new EnterNewsViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider, repositoryProvider);
  }

  /**
   * Lets callers with already-resolved dependencies build the view model directly; argument order
   * must match the constructor.
   */
  public static EnterNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      UserSettings userSettings, EventManager eventManager, Analytics analytics,
      NewsRepository repository) {
    return new EnterNewsViewModel(apiServiceWrapper, userSettings, eventManager, analytics, repository);
  }
}
