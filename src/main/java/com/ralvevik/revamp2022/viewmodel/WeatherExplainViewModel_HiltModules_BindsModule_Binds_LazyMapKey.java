/*
 * Holds WeatherExplainViewModel's map key as a string; the typed field keeps the class referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class WeatherExplainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WeatherExplainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WeatherExplainViewModel";
}
