/*
 * Declares the entry point for injecting a WeatherDetailsFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface WeatherDetailsFragment_GeneratedInjector {
  void injectWeatherDetailsFragment(WeatherDetailsFragment weatherDetailsFragment);
}
