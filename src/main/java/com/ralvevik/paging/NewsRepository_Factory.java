/*
 * Builds NewsRepository objects for Dagger from four providers: a Context, a
 * NewsServiceRepository, a NetworkConfig and UserSettings. create wraps the providers in a
 * factory. get asks each provider for a value and passes them to newInstance, which calls the
 * NewsRepository constructor directly.
 */
package com.ralvevik.paging;

import android.content.Context;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.repository.NewsServiceRepository;
import com.ralvevik.utils.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NewsServiceRepository> newsApiProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<UserSettings> userSettingsProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory.
   */
  private NewsRepository_Factory(Provider<Context> contextProvider,
      Provider<NewsServiceRepository> newsApiProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<UserSettings> userSettingsProvider) {
    this.contextProvider = contextProvider;
    this.newsApiProvider = newsApiProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public NewsRepository get() {
    // Each call asks all four providers in argument order and builds a new NewsRepository, so
    // nothing is cached here; any sharing of instances depends on the providers.
    return newInstance(contextProvider.get(), newsApiProvider.get(), networkConfigProvider.get(), userSettingsProvider.get());
  }

  public static NewsRepository_Factory create(Provider<Context> contextProvider,
      Provider<NewsServiceRepository> newsApiProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<UserSettings> userSettingsProvider) {
    return new NewsRepository_Factory(contextProvider, newsApiProvider, networkConfigProvider, userSettingsProvider);
  }

  public static NewsRepository newInstance(Context context, NewsServiceRepository newsApi,
      NetworkConfig networkConfig, UserSettings userSettings) {
    return new NewsRepository(context, newsApi, networkConfig, userSettings);
  }
}
