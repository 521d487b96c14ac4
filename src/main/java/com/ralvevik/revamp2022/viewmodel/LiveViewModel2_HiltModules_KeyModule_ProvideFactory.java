/*
 * Supplies LiveViewModel2's KeyModule constant true as a Factory<Boolean>, sharing one lazily
 * built instance held by InstanceHolder.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class LiveViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to fit Factory<Boolean>.
    return provide();
  }

  public static LiveViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveViewModel2_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This is created on first access to InstanceHolder, so create always returns this one object.
     */
    private static final LiveViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
