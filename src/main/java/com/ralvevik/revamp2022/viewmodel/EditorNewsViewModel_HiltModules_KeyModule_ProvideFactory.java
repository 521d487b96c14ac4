/*
 * Adapts the EditorNewsViewModel key-module boolean to Factory<Boolean>: get() boxes provide(),
 * which returns KeyModule.provide() unchanged.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class EditorNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditorNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditorNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared, stateless INSTANCE, initialized when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    static final EditorNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
