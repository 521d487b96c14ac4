/*
 * Supplies the CustomizeNewsViewModel key-module boolean to Dagger: get() boxes what the static
 * provide() returns, and provide() only forwards to KeyModule.provide().
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class CustomizeNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomizeNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomizeNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, the first time create() touches this class, and the
   * factory keeps no state of its own.
   */
  private static final class InstanceHolder {
    static final CustomizeNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomizeNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
