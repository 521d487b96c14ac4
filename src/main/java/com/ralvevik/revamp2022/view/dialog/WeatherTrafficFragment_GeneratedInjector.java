/*
 * Declares the entry point for injecting a WeatherTrafficFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.dialog;

public interface WeatherTrafficFragment_GeneratedInjector {
  void injectWeatherTrafficFragment(WeatherTrafficFragment weatherTrafficFragment);
}
