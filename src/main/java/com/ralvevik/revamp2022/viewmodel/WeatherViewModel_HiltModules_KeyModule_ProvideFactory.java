/*
 * Exposes the KeyModule flag as a shared Dagger Factory whose get boxes the boolean returned
 * through provide.
 */
package com.ralvevik.revamp2022.viewmodel;

import dagger.internal.Factory;

public final class WeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder's static field is set once, when create first touches it, so all callers share
    // one factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeatherViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WeatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
