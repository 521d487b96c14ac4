/*
 * Holds the class-name string and a LocationViewModel-typed field backing KeyModule's lazy class
 * key.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class LocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.LocationViewModel";
}
