/*
 * Exposes KeyModule.provide to Dagger as a Boolean Factory; get and the static provide both
 * delegate there, and create returns one shared instance.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class NavigateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NavigateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NavigateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Builds the instance once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    static final NavigateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
