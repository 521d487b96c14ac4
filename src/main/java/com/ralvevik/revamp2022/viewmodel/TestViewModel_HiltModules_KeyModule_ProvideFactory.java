/*
 * Wraps TestViewModel_HiltModules.KeyModule.provide(), which returns true, as a Factory<Boolean>.
 * create() hands out one shared instance because the factory holds no state.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder on first access, so the instance is created lazily and
    // exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
