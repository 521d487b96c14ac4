/*
 * Supplies VodPlayerViewModel's KeyModule flag as a boxed Boolean; get and provide both call
 * KeyModule.provide, and create returns one instance made the first time the holder class loads.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VodPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VodPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
