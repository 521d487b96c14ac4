/*
 * Exposes KeyModule.provide to Dagger as a Boolean Factory; get and the static provide both
 * delegate there, and create returns one shared instance.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class NewsContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Builds the instance once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    static final NewsContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
