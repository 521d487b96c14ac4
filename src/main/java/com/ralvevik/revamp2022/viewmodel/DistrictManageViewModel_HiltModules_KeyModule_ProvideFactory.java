/*
 * Exposes the DistrictManageViewModel key-module boolean as a Factory<Boolean>: get() boxes the
 * result of provide(), which delegates to KeyModule.provide().
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class DistrictManageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistrictManageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistrictManageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single stateless INSTANCE is created on the first create() call and reused
   * afterwards.
   */
  private static final class InstanceHolder {
    static final DistrictManageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistrictManageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
