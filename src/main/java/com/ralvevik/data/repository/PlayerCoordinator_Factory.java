/*
 * Supplies PlayerCoordinator to Dagger. Its only dependency is a Context, read from the stored
 * provider on every get() and passed to the constructor.
 */
package com.ralvevik.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayerCoordinator_Factory implements Factory<PlayerCoordinator> {
  private final Provider<Context> contextProvider;

  private PlayerCoordinator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerCoordinator get() {
    // Each call yields a new PlayerCoordinator, so a single shared instance needs a scoped
    // provider around this factory.
    return newInstance(contextProvider.get());
  }

  public static PlayerCoordinator_Factory create(Provider<Context> contextProvider) {
    return new PlayerCoordinator_Factory(contextProvider);
  }

  public static PlayerCoordinator newInstance(Context context) {
    return new PlayerCoordinator(context);
  }
}
