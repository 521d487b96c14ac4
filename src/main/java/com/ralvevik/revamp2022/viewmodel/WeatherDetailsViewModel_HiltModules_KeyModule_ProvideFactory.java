/*
 * Supplies WeatherDetailsViewModel's KeyModule flag as a boxed Boolean; create returns one shared
 * instance, made by the holder class on first access, and get and provide both defer to
 * KeyModule.provide.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeatherDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
