/*
 * Supplies the constant true that KeyModule contributes for AudioPlayerViewModel. create always
 * returns one shared instance, and get boxes the result of KeyModule.provide.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AudioPlayerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class defers building the shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
