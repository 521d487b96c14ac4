/*
 * Builds MainViewModel for Dagger from six Providers held in fields. create stores the Providers,
 * and get resolves each one and passes the results to newInstance, which calls the MainViewModel
 * constructor directly. No Provider is called until get runs, and each get call asks every
 * Provider again.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.EventManager;
import com.ralvevik.utils.LocationClient;
import com.ralvevik.utils.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are kept rather than their values, so each get call resolves the dependencies
   * afresh; the binding behind each Provider decides whether that value is new or shared.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NewsServiceRepository> apiServiceWrapperProvider;

  private final Provider<LocationClient> locationClientProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<EventManager> eventManagerProvider;

  private MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<LocationClient> locationClientProvider, Provider<UserSettings> userSettingsProvider,
      Provider<EventManager> eventManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.apiServiceWrapperProvider = apiServiceWrapperProvider;
    this.locationClientProvider = locationClientProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Resolves the Providers in constructor-parameter order; if any Provider throws, no
   * MainViewModel is built.
   */
  @Override
  public MainViewModel get() {
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), apiServiceWrapperProvider.get(), locationClientProvider.get(), userSettingsProvider.get(), eventManagerProvider.get());
  }

  /**
   * The constructor is private, so this is the entry point; it wraps the six Providers without
   * calling them.
   */
  public static MainViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<NewsServiceRepository> apiServiceWrapperProvider,
      Provider<LocationClient> locationClientProvider, Provider<UserSettings> userSettingsProvider,
      Provider<EventManager> eventManagerProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider, applicationProvider, apiServiceWrapperProvider, locationClientProvider, userSettingsProvider, eventManagerProvider);
  }

  /**
   * Builds directly from already-resolved values; the arguments are forwarded by position, so
   * their order must match MainViewModel's constructor.
   */
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle, Application application,
      NewsServiceRepository apiServiceWrapper, LocationClient locationClient,
      UserSettings userSettings, EventManager eventManager) {
    return new MainViewModel(savedStateHandle, application, apiServiceWrapper, locationClient, userSettings, eventManager);
  }
}
