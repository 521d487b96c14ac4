/*
 * Builds SplashActivityViewModel instances for Dagger from seven providers: the application, user
 * settings, network config, data store, Firebase Analytics, the app service and saved state.
 * create() wraps the providers. get() resolves all seven and hands them to newInstance(), which
 * invokes the constructor, so every get() yields a new view model. newInstance() can also be
 * called directly to build one from dependencies that are already resolved.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvevik.data.AppDataStore;
import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.remote.api.AppService;
import com.ralvevik.utils.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashActivityViewModel_Factory implements Factory<SplashActivityViewModel> {
  /**
   * The factory stores providers rather than values, which defers resolving each dependency until
   * get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<AppDataStore> appDataStoreProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AppService> appServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SplashActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppService> appServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.appDataStoreProvider = appDataStoreProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appServiceProvider = appServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SplashActivityViewModel get() {
    return newInstance(applicationProvider.get(), userSettingsProvider.get(), networkConfigProvider.get(), appDataStoreProvider.get(), firebaseAnalyticsProvider.get(), appServiceProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * This is the only public way to get the factory, since the constructor is private; the
   * providers are stored in the order they are declared.
   */
  public static SplashActivityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<AppDataStore> appDataStoreProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AppService> appServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SplashActivityViewModel_Factory(applicationProvider, userSettingsProvider, networkConfigProvider, appDataStoreProvider, firebaseAnalyticsProvider, appServiceProvider, savedStateHandleProvider);
  }

  /**
   * The parameter list mirrors the SplashActivityViewModel constructor, so a change there needs
   * matching changes here, in get() and in create().
   */
  public static SplashActivityViewModel newInstance(Application application,
      UserSettings userSettings, NetworkConfig networkConfig, AppDataStore appDataStore,
      FirebaseAnalytics firebaseAnalytics, AppService appService,
      SavedStateHandle savedStateHandle) {
    return new SplashActivityViewModel(application, userSettings, networkConfig, appDataStore, firebaseAnalytics, appService, savedStateHandle);
  }
}
