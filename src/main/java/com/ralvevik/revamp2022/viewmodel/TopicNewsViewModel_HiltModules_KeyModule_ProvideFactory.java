/*
 * Delivers the true value bound for TopicNewsViewModel's class key, either through static
 * provide() or through get() on one shared Factory, which boxes it to Boolean.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TopicNewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopicNewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance, created lazily when the holder class is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopicNewsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TopicNewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicNewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
