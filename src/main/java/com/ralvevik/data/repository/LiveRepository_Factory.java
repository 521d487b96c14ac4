/*
 * Supplies LiveRepository to Dagger from seven dependencies: a Context, a NewsServiceRepository,
 * Analytics, UserSettings, a NowIdHelper, a NetworkConfig and an AdTagManager. create() only
 * stores the seven providers, and nothing is resolved until get() runs. get() then pulls each
 * provider in turn and passes the results to newInstance, which calls the LiveRepository
 * constructor. Because every get() resolves every provider again, whether a dependency such as the
 * NewsServiceRepository is shared depends on that provider's scope.
 */
package com.ralvevik.data.repository;

import android.content.Context;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.helper.NowIdHelper;
import com.ralvevik.utils.AdTagManager;
import com.ralvevik.utils.UserSettings;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveRepository_Factory implements Factory<LiveRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NewsServiceRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<NowIdHelper> nowIdInstanceProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<AdTagManager> adTagManagerProvider;

  private LiveRepository_Factory(Provider<Context> contextProvider,
      Provider<NewsServiceRepository> repositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSettings> userSettingsProvider, Provider<NowIdHelper> nowIdInstanceProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<AdTagManager> adTagManagerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.nowIdInstanceProvider = nowIdInstanceProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.adTagManagerProvider = adTagManagerProvider;
  }

  @Override
  public LiveRepository get() {
    // Providers are read left to right in constructor order. If one of them throws, the build
    // stops before any later provider is touched.
    return newInstance(contextProvider.get(), repositoryProvider.get(), analyticsProvider.get(), userSettingsProvider.get(), nowIdInstanceProvider.get(), networkConfigProvider.get(), adTagManagerProvider.get());
  }

  public static LiveRepository_Factory create(Provider<Context> contextProvider,
      Provider<NewsServiceRepository> repositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSettings> userSettingsProvider, Provider<NowIdHelper> nowIdInstanceProvider,
      Provider<NetworkConfig> networkConfigProvider, Provider<AdTagManager> adTagManagerProvider) {
    return new LiveRepository_Factory(contextProvider, repositoryProvider, analyticsProvider, userSettingsProvider, nowIdInstanceProvider, networkConfigProvider, adTagManagerProvider);
  }

  /**
   * Argument order must match the LiveRepository constructor. Each of the seven parameters has a
   * distinct type, so a mismatched order fails to compile rather than silently swapping values.
   */
  public static LiveRepository newInstance(Context context, NewsServiceRepository repository,
      Analytics analytics, UserSettings userSettings, NowIdHelper nowIdInstance,
      NetworkConfig networkConfig, AdTagManager adTagManager) {
    return new LiveRepository(context, repository, analytics, userSettings, nowIdInstance, networkConfig, adTagManager);
  }
}
