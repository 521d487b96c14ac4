/*
 * Creates VideoMetaFactory objects: get() resolves the AppConfigManager provider and hands the
 * result to newInstance, which calls the VideoMetaFactory constructor.
 */
package com.ralvevik.utils;

import com.ralvevik.data.AppConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoMetaFactory_Factory implements Factory<VideoMetaFactory> {
  private final Provider<AppConfigManager> appConfigManagerProvider;

  public VideoMetaFactory_Factory(Provider<AppConfigManager> appConfigManagerProvider) {
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public VideoMetaFactory get() {
    // A new VideoMetaFactory is built on every call, since nothing is cached here.
    return newInstance(appConfigManagerProvider.get());
  }

  public static VideoMetaFactory_Factory create(
      Provider<AppConfigManager> appConfigManagerProvider) {
    return new VideoMetaFactory_Factory(appConfigManagerProvider);
  }

  public static VideoMetaFactory newInstance(AppConfigManager appConfigManager) {
    return new VideoMetaFactory(appConfigManager);
  }
}
