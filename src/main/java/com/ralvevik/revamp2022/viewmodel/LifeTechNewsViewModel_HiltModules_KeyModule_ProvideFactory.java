/*
 * Gives the constant true for the LifeTechNewsViewModel key through KeyModule.provide(). The
 * static provide() returns a primitive boolean, and get() returns it boxed as a Boolean.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class LifeTechNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LifeTechNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LifeTechNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first reads it, so exactly one factory
   * instance is built and then shared.
   */
  private static final class InstanceHolder {
    static final LifeTechNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LifeTechNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
