/*
 * Builds PlayerManager objects from five dependency providers. The constructor, or the static
 * create method, stores one Provider per dependency. get() pulls a value from each provider and
 * passes them all to newInstance, which calls the PlayerManager constructor directly. Callers that
 * already hold the dependencies can call newInstance themselves and skip the providers.
 */
package com.ralvevik.utils;

import android.app.Application;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.ralvevik.data.AppSharedData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerManager_Factory implements Factory<PlayerManager> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DefaultDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider;

  private final Provider<AppSharedData> sharedDataProvider;

  private final Provider<VideoMetaFactory> videoMetaFactoryProvider;

  public PlayerManager_Factory(Provider<Application> applicationProvider,
      Provider<DefaultDataSource.Factory> dataSourceFactoryProvider,
      Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider,
      Provider<AppSharedData> sharedDataProvider,
      Provider<VideoMetaFactory> videoMetaFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.defaultMediaSourceFactoryProvider = defaultMediaSourceFactoryProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.videoMetaFactoryProvider = videoMetaFactoryProvider;
  }

  @Override
  public PlayerManager get() {
    // Each call queries all five providers in constructor-argument order, so whether PlayerManager
    // instances share a dependency depends on that provider's own scoping, not on this class.
    return newInstance(applicationProvider.get(), dataSourceFactoryProvider.get(), defaultMediaSourceFactoryProvider.get(), sharedDataProvider.get(), videoMetaFactoryProvider.get());
  }

  public static PlayerManager_Factory create(Provider<Application> applicationProvider,
      Provider<DefaultDataSource.Factory> dataSourceFactoryProvider,
      Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider,
      Provider<AppSharedData> sharedDataProvider,
      Provider<VideoMetaFactory> videoMetaFactoryProvider) {
    return new PlayerManager_Factory(applicationProvider, dataSourceFactoryProvider, defaultMediaSourceFactoryProvider, sharedDataProvider, videoMetaFactoryProvider);
  }

  /**
   * Argument order must match the PlayerManager constructor exactly; each value is passed straight
   * through with no null checks.
   */
  public static PlayerManager newInstance(Application application,
      DefaultDataSource.Factory dataSourceFactory,
      DefaultMediaSourceFactory defaultMediaSourceFactory, AppSharedData sharedData,
      VideoMetaFactory videoMetaFactory) {
    return new PlayerManager(application, dataSourceFactory, defaultMediaSourceFactory, sharedData, videoMetaFactory);
  }
}
