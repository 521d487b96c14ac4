/*
 * Supplies the constant true that KeyModule contributes for ContentProviderViewModel. create
 * returns one shared instance, and get boxes KeyModule.provide's result on each call.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentProviderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    static final ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentProviderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
