/*
 * Supplies KeyModule's constant true as a Factory<Boolean>, sharing one lazily created instance
 * through the InstanceHolder idiom.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class LifeChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to fit Factory<Boolean>.
    return provide();
  }

  public static LifeChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LifeChatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This is initialised on first access to InstanceHolder, so every create call returns this
     * same object.
     */
    private static final LifeChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LifeChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
