/*
 * Dagger factory for the class-name string from KeyModule. create returns one shared instance,
 * built when the nested holder class is first loaded; provide passes KeyModule's value through a
 * not-null check, which throws if it is null.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CPNewsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CPNewsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CPNewsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CPNewsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CPNewsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
