/*
 * Builds SettingsViewModel objects for Dagger from six providers: a Context, a LiveRepository, a
 * NetworkConfig, a NowIdHelper, Analytics and a GoogleCmpManager. create only records these
 * providers. Each get asks all six for a value in constructor order and passes the results to
 * newInstance, which invokes the SettingsViewModel constructor. Because the factory holds only
 * providers, any one dependency can be swapped by passing a different provider to create, without
 * touching the view model.
 */
package com.ralvevik.revamp2022.viewmodel;

import android.content.Context;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.helper.NowIdHelper;
import com.ralvevik.data.repository.LiveRepository;
import com.ralvevik.utils.GoogleCmpManager;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Whatever Context this provider yields reaches the view model unchanged as its first
   * constructor argument, appContext.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<NowIdHelper> nowIdInstanceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GoogleCmpManager> googleCmpManagerProvider;

  private SettingsViewModel_Factory(Provider<Context> appContextProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NowIdHelper> nowIdInstanceProvider, Provider<Analytics> analyticsProvider,
      Provider<GoogleCmpManager> googleCmpManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.nowIdInstanceProvider = nowIdInstanceProvider;
    this.analyticsProvider = analyticsProvider;
    this.googleCmpManagerProvider = googleCmpManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The six provider reads happen on every call, and no instance is stored, so each call builds
    // a separate SettingsViewModel. The argument order must stay aligned with newInstance's
    // parameter list.
    return newInstance(appContextProvider.get(), liveRepositoryProvider.get(), networkConfigProvider.get(), nowIdInstanceProvider.get(), analyticsProvider.get(), googleCmpManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<NowIdHelper> nowIdInstanceProvider, Provider<Analytics> analyticsProvider,
      Provider<GoogleCmpManager> googleCmpManagerProvider) {
    return new SettingsViewModel_Factory(appContextProvider, liveRepositoryProvider, networkConfigProvider, nowIdInstanceProvider, analyticsProvider, googleCmpManagerProvider);
  }

  /**
   * A direct construction path that bypasses the providers, so a caller with all six objects in
   * hand can create the view model with exactly those values.
   */
  public static SettingsViewModel newInstance(Context appContext, LiveRepository liveRepository,
      NetworkConfig networkConfig, NowIdHelper nowIdInstance, Analytics analytics,
      GoogleCmpManager googleCmpManager) {
    return new SettingsViewModel(appContext, liveRepository, networkConfig, nowIdInstance, analytics, googleCmpManager);
  }
}
