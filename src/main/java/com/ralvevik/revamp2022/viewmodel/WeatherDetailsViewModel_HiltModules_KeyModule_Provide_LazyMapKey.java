/*
 * String key naming WeatherDetailsViewModel for its KeyModule entry; the field keeps the class
 * referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class WeatherDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WeatherDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WeatherDetailsViewModel";
}
