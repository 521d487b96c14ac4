/*
 * Exposes the KeyModule flag to Dagger as a boxed Boolean. get() goes through provide() to
 * KeyModule.provide(), so the value is always true. create() returns one shared instance from a
 * nested holder class, which Java initializes on the first create() call.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class SportsContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SportsContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SportsContentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SportsContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SportsContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
