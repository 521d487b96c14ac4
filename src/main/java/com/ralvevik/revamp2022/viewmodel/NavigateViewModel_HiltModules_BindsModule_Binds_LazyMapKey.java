/*
 * Holds the class-name string and a NavigateViewModel-typed field backing BindsModule's lazy class
 * key.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class NavigateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NavigateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.NavigateViewModel";
}
