/*
 * Builds DistrictManageViewModel instances for Dagger from five providers. create() only stores
 * the providers. Each get() pulls one value from every provider and passes them to newInstance(),
 * which calls the constructor. Nothing is cached here, so every get() yields a new view model,
 * while whether its dependencies are shared depends on how the providers themselves are scoped.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.LocationClient;
import com.ralvevik.utils.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DistrictManageViewModel_Factory implements Factory<DistrictManageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<LocationClient> locationClientProvider;

  /**
   * Private, so instances come only through create(); the providers are stored here without being
   * called.
   */
  private DistrictManageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<LocationClient> locationClientProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public DistrictManageViewModel get() {
    // Providers are resolved in constructor-argument order, left to right; if one throws, get()
    // fails before any view model is constructed.
    return newInstance(applicationProvider.get(), apiServiceWrapperProvider.get(), userSettingsProvider.get(), eventManagerProvider.get(), locationClientProvider.get());
  }

  public static DistrictManageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<UserSettings> userSettingsProvider, Provider<EventManager> eventManagerProvider,
      Provider<LocationClient> locationClientProvider) {
    return new DistrictManageViewModel_Factory(applicationProvider, apiServiceWrapperProvider, userSettingsProvider, eventManagerProvider, locationClientProvider);
  }

  /**
   * Static path for callers that already hold resolved values; the argument order must match the
   * DistrictManageViewModel constructor exactly.
   */
  public static DistrictManageViewModel newInstance(Application app,
      NewsServiceRepository apiServiceWrapper, UserSettings userSettings,
      EventManager eventManager, LocationClient locationClient) {
    return new DistrictManageViewModel(app, apiServiceWrapper, userSettings, eventManager, locationClient);
  }
}
