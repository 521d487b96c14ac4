/*
 * Fills the three injected fields of a PreferenceFragment (network config, analytics and live
 * repository) from providers captured once when the injector is created. Each injectMembers call
 * asks every provider for a value again, so whether instances are shared depends on how those
 * providers are scoped. The static inject methods write the fields directly and can be called on
 * their own with ready values.
 */
package com.obmemex.ralvevik.view.fragment.main;

import com.ralvevik.data.NetworkConfig;
import com.ralvevik.data.repository.LiveRepository;
import com.obmemex.ralvevik.helpers.Analytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreferenceFragment_MembersInjector implements MembersInjector<PreferenceFragment> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LiveRepository> liveRepositoryProvider;

  private PreferenceFragment_MembersInjector(Provider<NetworkConfig> networkConfigProvider,
      Provider<Analytics> analyticsProvider, Provider<LiveRepository> liveRepositoryProvider) {
    this.networkConfigProvider = networkConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public void injectMembers(PreferenceFragment instance) {
    // Each provider is queried once per call, in this order; if one throws, the exception
    // propagates and the fields after it stay unset.
    injectNetworkConfig(instance, networkConfigProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectLiveRepository(instance, liveRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain an instance.
   */
  public static MembersInjector<PreferenceFragment> create(
      Provider<NetworkConfig> networkConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<LiveRepository> liveRepositoryProvider) {
    return new PreferenceFragment_MembersInjector(networkConfigProvider, analyticsProvider, liveRepositoryProvider);
  }

  public static void injectNetworkConfig(PreferenceFragment instance, NetworkConfig networkConfig) {
    instance.networkConfig = networkConfig;
  }

  public static void injectAnalytics(PreferenceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLiveRepository(PreferenceFragment instance,
      LiveRepository liveRepository) {
    instance.liveRepository = liveRepository;
  }
}
