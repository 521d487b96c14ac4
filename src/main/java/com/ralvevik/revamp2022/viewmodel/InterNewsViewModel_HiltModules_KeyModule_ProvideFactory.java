/*
 * Returns the flag true for the InterNewsViewModel key by calling KeyModule.provide(). get() boxes
 * the value as a Boolean.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class InterNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This is a lazy holder. INSTANCE is created once, when create() first touches this class, and
   * every caller shares it.
   */
  private static final class InstanceHolder {
    static final InterNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
