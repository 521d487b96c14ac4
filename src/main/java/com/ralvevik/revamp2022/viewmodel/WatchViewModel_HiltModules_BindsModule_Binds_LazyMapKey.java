/*
 * Gives WatchViewModel's map key as a string; the typed field keeps the class referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class WatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WatchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WatchViewModel";
}
