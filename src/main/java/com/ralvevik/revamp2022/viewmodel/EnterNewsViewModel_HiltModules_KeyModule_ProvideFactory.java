/*
 * Wraps the EnterNewsViewModel key-module boolean as a Factory<Boolean>: get() boxes provide(),
 * which forwards to KeyModule.provide().
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class EnterNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnterNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnterNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Single stateless INSTANCE, created lazily when create() first loads this holder.
   */
  private static final class InstanceHolder {
    static final EnterNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
