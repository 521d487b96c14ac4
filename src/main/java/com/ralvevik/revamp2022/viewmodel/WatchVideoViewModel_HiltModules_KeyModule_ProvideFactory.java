/*
 * Exposes KeyModule's boolean entry as a Dagger Factory. get and provide delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class WatchVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchVideoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the shared instance
   * is built lazily.
   */
  private static final class InstanceHolder {
    static final WatchVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
