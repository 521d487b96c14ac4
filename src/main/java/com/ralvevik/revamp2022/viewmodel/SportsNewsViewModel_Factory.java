/*
 * Builds SportsNewsViewModel instances for Dagger from six providers: saved state, the news
 * service repository, user settings, the event manager, analytics and a function that yields
 * paging sources. create() wraps the providers. Each get() resolves them in constructor order and
 * passes them to newInstance(), which calls the constructor. newInstance() also works without
 * providers, given the dependencies directly.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.paging.SportsNewsPagingSource;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

public final class SportsNewsViewModel_Factory implements Factory<SportsNewsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * This provider yields a Kotlin Function0, not a paging source. The factory passes the function
   * to the view model without invoking it, so no SportsNewsPagingSource is created here; one is
   * created only when the view model calls invoke().
   */
  private final Provider<Function0<SportsNewsPagingSource>> sportsNewsPagingSourceProvider;

  private SportsNewsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Function0<SportsNewsPagingSource>> sportsNewsPagingSourceProvider) {
    this.stateProvider = stateProvider;
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sportsNewsPagingSourceProvider = sportsNewsPagingSourceProvider;
  }

  @Override
  public SportsNewsViewModel get() {
    return newInstance(stateProvider.get(), apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), sportsNewsPagingSourceProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private; the providers are stored
   * unresolved.
   */
  public static SportsNewsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Function0<SportsNewsPagingSource>> sportsNewsPagingSourceProvider) {
    return new SportsNewsViewModel_Factory(stateProvider, apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider, sportsNewsPagingSourceProvider);
  }

  /**
   * The parameters mirror the SportsNewsViewModel constructor, including the function type, so a
   * signature change there must be repeated in get() and create().
   */
  public static SportsNewsViewModel newInstance(SavedStateHandle state,
      NewsServiceRepository apiServiceWrapper, UserSettings userSettings,
      EventManager eventManager, Analytics analytics,
      Function0<SportsNewsPagingSource> sportsNewsPagingSource) {
    return new SportsNewsViewModel(state, apiServiceWrapper, userSettings, eventManager, analytics, sportsNewsPagingSource);
  }
}
