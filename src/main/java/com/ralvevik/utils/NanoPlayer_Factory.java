/*
 * Creates NanoPlayer objects from the Application and two Media3 parts, a
 * DefaultDataSource.Factory and a DefaultMediaSourceFactory. create stores one provider for each.
 * get draws a value from all three, left to right, and passes them to newInstance, which calls the
 * NanoPlayer constructor, so every get builds a new player object.
 */
package com.ralvevik.utils;

import android.app.Application;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NanoPlayer_Factory implements Factory<NanoPlayer> {
  private final Provider<Application> applicationProvider;

  /**
   * This is the nested Factory type of DefaultDataSource, which Media3 uses to create data
   * sources. It is a separate dependency from the DefaultMediaSourceFactory below, and each has
   * its own provider.
   */
  private final Provider<DefaultDataSource.Factory> dataSourceFactoryProvider;

  private final Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider;

  private NanoPlayer_Factory(Provider<Application> applicationProvider,
      Provider<DefaultDataSource.Factory> dataSourceFactoryProvider,
      Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.defaultMediaSourceFactoryProvider = defaultMediaSourceFactoryProvider;
  }

  @Override
  public NanoPlayer get() {
    return newInstance(applicationProvider.get(), dataSourceFactoryProvider.get(), defaultMediaSourceFactoryProvider.get());
  }

  public static NanoPlayer_Factory create(Provider<Application> applicationProvider,
      Provider<DefaultDataSource.Factory> dataSourceFactoryProvider,
      Provider<DefaultMediaSourceFactory> defaultMediaSourceFactoryProvider) {
    return new NanoPlayer_Factory(applicationProvider, dataSourceFactoryProvider, defaultMediaSourceFactoryProvider);
  }

  public static NanoPlayer newInstance(Application application,
      DefaultDataSource.Factory dataSourceFactory,
      DefaultMediaSourceFactory defaultMediaSourceFactory) {
    return new NanoPlayer(application, dataSourceFactory, defaultMediaSourceFactory);
  }
}
