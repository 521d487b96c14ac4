/*
 * Supplies DynamicUrlInterceptor to Dagger, feeding it the NetworkConfig obtained from the stored
 * provider whenever get() runs.
 */
package com.ralvevik.data.remote.interceptor;

import com.ralvevik.data.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DynamicUrlInterceptor_Factory implements Factory<DynamicUrlInterceptor> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private DynamicUrlInterceptor_Factory(Provider<NetworkConfig> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public DynamicUrlInterceptor get() {
    // The NetworkConfig is resolved at build time and passed to the constructor. A new interceptor
    // is made on each call, so whether one is shared is decided by whatever wraps this factory.
    return newInstance(networkConfigProvider.get());
  }

  public static DynamicUrlInterceptor_Factory create(
      Provider<NetworkConfig> networkConfigProvider) {
    return new DynamicUrlInterceptor_Factory(networkConfigProvider);
  }

  public static DynamicUrlInterceptor newInstance(NetworkConfig networkConfig) {
    return new DynamicUrlInterceptor(networkConfig);
  }
}
