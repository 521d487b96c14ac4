/*
 * Declares the entry point for injecting a WeatherExplainFragment's dependencies.
 */
package com.ralvevik.revamp2022.view.fragment;

public interface WeatherExplainFragment_GeneratedInjector {
  void injectWeatherExplainFragment(WeatherExplainFragment weatherExplainFragment);
}
