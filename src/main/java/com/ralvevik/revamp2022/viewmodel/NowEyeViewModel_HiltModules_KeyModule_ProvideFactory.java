/*
 * Supplies NowEyeViewModel's KeyModule constant true as a Factory<Boolean>, sharing one lazily
 * built instance held by InstanceHolder.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class NowEyeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to fit Factory<Boolean>.
    return provide();
  }

  public static NowEyeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NowEyeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This is initialised on first use of InstanceHolder, so every create call returns this same
     * object.
     */
    private static final NowEyeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NowEyeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
