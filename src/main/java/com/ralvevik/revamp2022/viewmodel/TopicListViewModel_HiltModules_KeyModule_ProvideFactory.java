/*
 * Supplies TopicListViewModel's KeyModule constant true as a Factory<Boolean>, sharing one lazily
 * built instance held by InstanceHolder.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class TopicListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to fit Factory<Boolean>.
    return provide();
  }

  public static TopicListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopicListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This is initialised on first access to InstanceHolder, so every create call returns this one
     * object.
     */
    private static final TopicListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
