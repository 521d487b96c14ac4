package com.ralvevik.revamp2022.viewmodel;

/**
 * Uses the same name as the Binds key, so renaming the view model must update both.
 */
public final class DistrictManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel";

  /**
   * Keeps a reference to the key type.
   */
  static DistrictManageViewModel keepFieldType;
}
