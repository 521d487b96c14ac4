/*
 * Provides the KeyModule flag to Dagger as a boxed Boolean. get() calls provide(), which forwards
 * to KeyModule.provide() and so always returns true. create() returns a single instance held in a
 * nested holder class, which Java initializes on the first create() call.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class SportsNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SportsNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SportsNewsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SportsNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SportsNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
