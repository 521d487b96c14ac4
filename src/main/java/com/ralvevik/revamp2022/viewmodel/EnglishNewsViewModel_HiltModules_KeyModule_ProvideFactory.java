/*
 * Serves the EnglishNewsViewModel key-module boolean as a Factory<Boolean>: get() boxes provide(),
 * which delegates to KeyModule.provide().
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class EnglishNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnglishNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnglishNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom gives one stateless INSTANCE, created lazily on the first create().
   */
  private static final class InstanceHolder {
    static final EnglishNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnglishNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
