/*
 * Holds the lazy key's class-name string for the binds entry, and a SportsContentViewModel-typed
 * field that keeps the class referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class SportsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SportsContentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.SportsContentViewModel";
}
