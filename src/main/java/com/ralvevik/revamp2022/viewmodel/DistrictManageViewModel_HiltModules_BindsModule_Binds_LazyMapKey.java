package com.ralvevik.revamp2022.viewmodel;

/**
 * Must equal DistrictManageViewModel's fully qualified name, or lookups by this key miss.
 */
public final class DistrictManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static DistrictManageViewModel keepFieldType;
}
