/*
 * Gives Dagger the KeyModule flag as a boxed Boolean. get() calls provide(), which forwards to
 * KeyModule.provide() and therefore always returns true. create() hands out a single instance held
 * in a nested holder class, which Java initializes when create() is first called.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
