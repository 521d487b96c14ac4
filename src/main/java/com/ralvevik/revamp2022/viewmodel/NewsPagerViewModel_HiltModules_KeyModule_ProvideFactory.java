/*
 * Supplies, as a Dagger Factory of Boolean, whatever
 * NewsPagerViewModel_HiltModules.KeyModule.provide returns. create hands out one shared instance,
 * and get boxes the result of the static provide.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class NewsPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsPagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsPagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java creates INSTANCE only when create first touches this holder class, and the
   * class-initialization rules make that happen once.
   */
  private static final class InstanceHolder {
    static final NewsPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
