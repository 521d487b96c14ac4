/*
 * Builds FinanceNewsViewModel instances for Dagger from six providers, ending with a
 * SavedStateHandle. create() stores the providers without resolving them. Each get() resolves all
 * six and passes them to newInstance(), which calls the constructor, so every get() returns a new
 * view model. Whether the dependencies behind it are shared is decided by the providers' own
 * scoping, not by this factory.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.NewsRepository;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FinanceNewsViewModel_Factory implements Factory<FinanceNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  /**
   * Private; create() is the only way to obtain a factory, and the constructor merely assigns the
   * six providers.
   */
  private FinanceNewsViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public FinanceNewsViewModel get() {
    // The six values are fetched left to right in constructor order, once per call. If any
    // provider throws, get() fails before the view model is constructed and the providers to its
    // right are never asked.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), repositoryProvider.get(), stateProvider.get());
  }

  public static FinanceNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new FinanceNewsViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider, repositoryProvider, stateProvider);
  }

  /**
   * Static entry for callers that already hold all six resolved values; the parameter order must
   * stay aligned with the FinanceNewsViewModel constructor.
   */
  public static FinanceNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      UserSettings userSettings, EventManager eventManager, Analytics analytics,
      NewsRepository repository, SavedStateHandle state) {
    return new FinanceNewsViewModel(apiServiceWrapper, userSettings, eventManager, analytics, repository, state);
  }
}
