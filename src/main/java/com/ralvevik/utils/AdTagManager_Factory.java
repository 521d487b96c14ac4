/*
 * Builds AdTagManager objects from a NetworkConfig. Each get asks the stored provider for a
 * NetworkConfig and passes it to newInstance, which just calls the constructor, so every get
 * returns a new AdTagManager. newInstance can also be called directly with a NetworkConfig.
 */
package com.ralvevik.utils;

import com.ralvevik.data.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdTagManager_Factory implements Factory<AdTagManager> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private AdTagManager_Factory(Provider<NetworkConfig> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public AdTagManager get() {
    return newInstance(networkConfigProvider.get());
  }

  public static AdTagManager_Factory create(Provider<NetworkConfig> networkConfigProvider) {
    return new AdTagManager_Factory(networkConfigProvider);
  }

  public static AdTagManager newInstance(NetworkConfig networkConfig) {
    return new AdTagManager(networkConfig);
  }
}
