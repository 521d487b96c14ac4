/*
 * Constructs InterstitialAdManager objects from a Context and a NetworkConfig. create captures one
 * provider for each. get then asks for both values and passes them to newInstance, which calls the
 * constructor, so each get yields a separate manager.
 */
package com.ralvevik.utils;

import android.content.Context;

import com.ralvevik.data.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterstitialAdManager_Factory implements Factory<InterstitialAdManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private InterstitialAdManager_Factory(Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.contextProvider = contextProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public InterstitialAdManager get() {
    // Java evaluates arguments from left to right, so on every call the Context provider runs
    // before the NetworkConfig provider. If the first one throws, the second is never asked.
    return newInstance(contextProvider.get(), networkConfigProvider.get());
  }

  public static InterstitialAdManager_Factory create(Provider<Context> contextProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new InterstitialAdManager_Factory(contextProvider, networkConfigProvider);
  }

  public static InterstitialAdManager newInstance(Context context, NetworkConfig networkConfig) {
    return new InterstitialAdManager(context, networkConfig);
  }
}
