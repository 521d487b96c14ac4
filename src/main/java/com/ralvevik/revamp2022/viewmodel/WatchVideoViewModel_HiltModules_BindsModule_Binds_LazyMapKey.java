/*
 * Holds the view model's fully qualified class name as the map key for BindsModule's binding.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class WatchVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.WatchVideoViewModel";

  static WatchVideoViewModel keepFieldType;
}
