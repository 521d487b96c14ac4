/*
 * Builds WeatherTrafficViewModel instances for Dagger from four dependency providers held in
 * fields. create wraps the providers in a factory. Each get call pulls one value from every
 * provider and passes them to newInstance, which calls the constructor. newInstance can also be
 * called directly with ready-made values, bypassing the providers.
 */
package com.ralvevik.revamp2022.viewmodel;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeatherTrafficViewModel_Factory implements Factory<WeatherTrafficViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Private, so instances come only from create; the providers are stored exactly as given, with
   * no null check, so a null provider shows up only when get runs.
   */
  private WeatherTrafficViewModel_Factory(Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WeatherTrafficViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // repository, settings, event manager, analytics, and every call returns a new view model.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get());
  }

  public static WeatherTrafficViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new WeatherTrafficViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider);
  }

  public static WeatherTrafficViewModel newInstance(NewsServiceRepository apiServiceWrapper,
      UserSettings userSettings, EventManager eventManager, Analytics analytics) {
    return new WeatherTrafficViewModel(apiServiceWrapper, userSettings, eventManager, analytics);
  }
}
