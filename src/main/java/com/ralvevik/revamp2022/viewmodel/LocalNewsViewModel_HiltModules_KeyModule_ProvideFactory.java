/*
 * Provides the constant true for the LocalNewsViewModel key by calling KeyModule.provide(). get()
 * returns it boxed as a Boolean.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class LocalNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, when create() first reads it, so INSTANCE is made lazily
   * and then shared.
   */
  private static final class InstanceHolder {
    static final LocalNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
