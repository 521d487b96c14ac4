/*
 * Supplies KeyModule's boolean as a Dagger factory. create returns one shared instance kept in a
 * holder class. get boxes the result of provide, which delegates to KeyModule.provide.
 */
package com.obmemex.ralvevik.viewmodel;

import dagger.internal.Factory;

public final class BreakingNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BreakingNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BreakingNewsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create call, giving a single instance without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final BreakingNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BreakingNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
