/*
 * Supplies VideoViewModel's KeyModule flag as a boxed Boolean; create returns one shared instance
 * made on first use by the holder class, and get and provide both end in KeyModule.provide.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class VideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
