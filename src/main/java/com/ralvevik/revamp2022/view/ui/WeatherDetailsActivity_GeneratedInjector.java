package com.ralvevik.revamp2022.view.ui;

/**
 * Entry point through which a WeatherDetailsActivity gets its injected members filled.
 */
public interface WeatherDetailsActivity_GeneratedInjector {
  void injectWeatherDetailsActivity(WeatherDetailsActivity weatherDetailsActivity);
}
