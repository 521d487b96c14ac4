/*
 * Builds WeatherDetailsViewModel for Dagger from five providers: the news repository, user
 * settings, event manager, analytics and saved state handle. create stores them, get reads one
 * value from each, and newInstance passes those values to the constructor in the same order.
 */
package com.ralvevik.revamp2022.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeatherDetailsViewModel_Factory implements Factory<WeatherDetailsViewModel> {
  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> stateHandleProvider;

  /**
   * Private, so instances come only through create.
   */
  private WeatherDetailsViewModel_Factory(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateHandleProvider) {
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public WeatherDetailsViewModel get() {
    // Asks every provider once per call, left to right, so each call builds a new view model from
    // freshly requested values.
    return newInstance(apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), analyticsProvider.get(), stateHandleProvider.get());
  }

  /**
   * Returns a new factory each call; argument order must follow the constructor, as it is passed
   * straight through.
   */
  public static WeatherDetailsViewModel_Factory create(
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<SavedStateHandle> stateHandleProvider) {
    return new WeatherDetailsViewModel_Factory(apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, analyticsProvider, stateHandleProvider);
  }

  /**
   * Lets callers build the view model directly from ready values, bypassing the providers.
   */
  public static WeatherDetailsViewModel newInstance(
      NewsServiceRepository apiServiceWrapperRepository, UserSettings userSettings,
      EventManager eventManager, Analytics analytics, SavedStateHandle state) {
    return new WeatherDetailsViewModel(apiServiceWrapperRepository, userSettings, eventManager, analytics, state);
  }
}
