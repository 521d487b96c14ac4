/*
 * Creates LocalNewsViewModel objects from six providers. create() stores the providers without
 * calling them. Each get() fetches one value from every provider, in field order, and passes the
 * six values to newInstance(), which calls the constructor. Each call to get() returns a new view
 * model.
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

public final class LocalNewsViewModel_Factory implements Factory<LocalNewsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NewsRepository> repositoryProvider;

  /**
   * InterNewsViewModel_Factory takes the same first five providers. This factory also takes a
   * SavedStateHandle provider as its sixth argument, and it is read at every get() like the
   * others.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private LocalNewsViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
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
  public LocalNewsViewModel get() {
    // The dependencies are fetched again on every call, so two get() calls make two separate view
    // models. Whether they share a repository depends on what repositoryProvider returns.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), repositoryProvider.get(), stateProvider.get());
  }

  public static LocalNewsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<NewsRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    // Only the providers are stored here. Nothing is resolved until get() is called.
    return new LocalNewsViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider, repositoryProvider, stateProvider);
  }

  public static LocalNewsViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      UserSettings userSettings, EventManager eventManager, Analytics analytics,
      NewsRepository repository, SavedStateHandle state) {
    // The arguments pass unchanged, in the same order, to the LocalNewsViewModel constructor.
    return new LocalNewsViewModel(apiServiceWrapper, userSettings, eventManager, analytics, repository, state);
  }
}
