/*
 * String form of the VodPlayerViewModel map key; the typed field keeps the class referenced.
 */
package com.ralvevik.revamp2022.viewmodel;

public final class VodPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VodPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.VodPlayerViewModel";
}
