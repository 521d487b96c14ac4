/*
 * Supplies SearchNewsViewModel's KeyModule constant true as a Factory<Boolean>, sharing one lazily
 * created instance held by InstanceHolder.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class SearchNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to fit Factory<Boolean>.
    return provide();
  }

  public static SearchNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchNewsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This is created on first access to InstanceHolder, so create always returns this same
     * object.
     */
    private static final SearchNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
